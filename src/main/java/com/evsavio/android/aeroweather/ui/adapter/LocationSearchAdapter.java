/*
 * Shows location search results in a RecyclerView, binding each LocationList item to a
 * location_search_item row whose clicks go to the given callback. Results arrive through
 * setLocationList. The first delivery is announced to the RecyclerView as an insertion of every
 * row, and any later one as a full data change.
 */
package com.evsavio.android.aeroweather.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.LocationSearchItemBinding;
import com.evsavio.android.aeroweather.model.LocationList;
import com.evsavio.android.aeroweather.ui.callback.LocationListClickCallback;

import java.util.List;

public class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchAdapter.LocationListViewHolder> {

    /**
     * The items that populate the list.
     */
    @Nullable
    List<? extends LocationList> mLocationList;

    /**
     * May be null; it is then set on the row bindings as null.
     */
    @Nullable
    private final LocationListClickCallback mLocationListClickCallback;


    public LocationSearchAdapter(@Nullable LocationListClickCallback clickCallback) {
        mLocationListClickCallback = clickCallback;
    }

    public void setLocationList(final List<? extends LocationList> locationList) {
        if (mLocationList == null) {
            mLocationList = locationList;
            // Before this call getItemCount reported 0, so announcing positions 0 to size-1 as
            // inserted matches the new count; for 5 results this is notifyItemRangeInserted(0, 5).
            notifyItemRangeInserted(0, locationList.size());

        } else {
            mLocationList = locationList;
            // Note: You can use DiffUtils or when you somehow know what has been really changed
            // use it, using notifyItem* so you will have animations working
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Zero while no results have been set.
        return mLocationList == null ? 0 : mLocationList.size();
    }

    @Override
    public LocationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LocationSearchItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.location_search_item, parent, false);
        // Set once per holder at creation; each bind only changes the item.
        binding.setCallback(mLocationListClickCallback);

        return new LocationListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LocationListViewHolder holder, int position) {
        holder.binding.setLocationList(mLocationList.get(position));
        // Pushes the item into the row's views immediately instead of waiting for the next frame.
        holder.binding.executePendingBindings();
    }

    static class LocationListViewHolder extends RecyclerView.ViewHolder {
        final LocationSearchItemBinding binding;

        public LocationListViewHolder(LocationSearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
