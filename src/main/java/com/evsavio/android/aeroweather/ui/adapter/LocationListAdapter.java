/*
 * Shows LocationList items in a RecyclerView with data-bound rows, each given the same click
 * callback. The first setLocationList call announces every item as inserted, and later calls
 * replace the list and refresh everything. Until that first call the adapter reports zero rows.
 */
package com.evsavio.android.aeroweather.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.LocationListItemBinding;
import com.evsavio.android.aeroweather.model.LocationList;
import com.evsavio.android.aeroweather.ui.callback.LocationListClickCallback;

import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationListViewHolder> {

    List<? extends LocationList> mLocationList;

    /**
     * May be null; it is passed to each row binding as is.
     */
    @Nullable
    private final LocationListClickCallback mLocationListClickCallback;

    public LocationListAdapter(@Nullable LocationListClickCallback clickCallback) {
        mLocationListClickCallback = clickCallback;
    }

    public void setLocationList(List<? extends LocationList> locationLists) {
        if (mLocationList == null) {
            // For example, a first list of 4 items gives notifyItemRangeInserted(0, 4); later
            // lists trigger notifyDataSetChanged with no diff, so every visible row rebinds.
            mLocationList = locationLists;
            notifyItemRangeInserted(0, locationLists.size());
        } else {
            mLocationList = locationLists;
            notifyDataSetChanged();
        }
    }

    @Override
    public LocationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LocationListItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.location_list_item, parent, false);
        binding.setCallback(mLocationListClickCallback);
        return new LocationListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LocationListViewHolder holder, int position) {
        holder.binding.setLocationList(mLocationList.get(position));
        // Forces the binding to apply now, so a recycled row shows the new location before it is
        // laid out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mLocationList == null ? 0 : mLocationList.size();
    }

    static class LocationListViewHolder extends RecyclerView.ViewHolder {

        final LocationListItemBinding binding;

        public LocationListViewHolder(LocationListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
