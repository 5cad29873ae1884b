/*
 * Shows the locations of one group in a RecyclerView through data-bound rows and turns swipe and
 * drag gestures into view model calls tagged with the group id. New data arrives through
 * setLocationListExt. Deletions and moves go to the view model first, and the adapter's list
 * changes only when the caller passes a fresh list back in. onItemDismiss relies on a Context
 * captured while rows are bound, so it must follow at least one bind. The
 * confirm_delete_locations_general preference decides whether a swipe asks before removing.
 */
package com.evsavio.android.aeroweather.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.LocationListExtItemBinding;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.evsavio.android.aeroweather.ui.callback.LocationListExtClickCallback;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;

import java.util.List;

/**
 * Adapter showing the locations of a group in a {@link RecyclerView}
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.LocationListExtViewHolder> implements ItemTouchHelperAdapter {
    /**
     * group id
     */
    private int mGroupdId;

    /**
     * Handed to every row binding in onCreateViewHolder, so clicks reach it from the layout rather
     * than through this adapter.
     */
    private final LocationListExtClickCallback mListener;
    /**
     * Set on each bind from the row's view and used by onItemDismiss for preferences, strings and
     * the dialog; it is null until the first row is bound.
     */
    private Context mContext;
    private ListViewModel viewModel;

    /**
     * To display location lists
     */
    @Nullable
    List<? extends LocationListExt> mLocationListExt;

    /**
     * The adapter's constructor
     *
     * @param clickCallback  callback for clicks on a location
     * @param listViewModel, ViewModel
     * @param id, group id
     */
    public GroupAdapter(final LocationListExtClickCallback clickCallback,
                        final ListViewModel listViewModel,
                        final int id) {
        mListener = clickCallback;
        viewModel = listViewModel;
        mGroupdId = id;
    }

    @Override
    public int getItemCount() {
        // Before the first setLocationListExt call the list is null and zero rows are reported.
        return mLocationListExt == null ? 0 : mLocationListExt.size();
    }

    public List<? extends LocationListExt> getLocationListExt() {
        return mLocationListExt;
    }

    @Override
    public void onBindViewHolder(LocationListExtViewHolder holder, int position) {
        // Reads the list directly; RecyclerView binds only while getItemCount is above zero, which
        // requires setLocationListExt to have run.
        holder.binding.setLocationListExt(mLocationListExt.get(position));
        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show the previous location.
        holder.binding.executePendingBindings();
        mContext = holder.itemView.getContext();
    }

    @Override
    public LocationListExtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LocationListExtItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.location_list_ext_item, parent, false);
        // The callback is set once per created holder, and recycled holders keep it.
        binding.setCallback(mListener);
        return new LocationListExtViewHolder(binding);
    }

    @Override
    public void onItemDismiss(int position) {
        // A position past the end only logs an error: nothing is removed and nothing is redrawn.
        if (position < mLocationListExt.size()) {
            final SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());
            // A missing preference counts as true, so confirmation is on unless turned off.
            final Boolean confirmDelete =
                    sharedPreferences.getBoolean("confirm_delete_locations_general", true);
            if (confirmDelete) {
                String s = String.format(mContext.getResources().getString(R.string.remove_with_name),
                        mLocationListExt.get(position).getName());
                // Cancel, and a dialog closed without a choice, redraw the swiped row back in
                // place, then the view model reloads this group.
                DialogInterface.OnCancelListener restore = dialog -> {
                    notifyItemChanged(position);
                    viewModel.loadGroup(mGroupdId);
                };
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.menu_remove)
                        .setMessage(s)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(R.string.menu_remove, (dialog, which) -> {
                            // notifyItemRemoved does not touch mLocationListExt, so the next
                            // line's get(position) still reads the swiped row's ICAO code.
                            notifyItemRemoved(position);
                            viewModel.deleteGroupItem(mLocationListExt.get(position).getIcaoCode(), mGroupdId);
                        })
                        .setNegativeButton(R.string.general_CancelButton, (dialog, which) -> restore.onCancel(dialog))
                        .setOnCancelListener(restore)
                        .show();
            } else{
                // Same order as the confirmed path: the row leaves the screen, then the view model
                // deletes by ICAO code and group id.
                notifyItemRemoved(position);
                viewModel.deleteGroupItem(mLocationListExt.get(position).getIcaoCode(), mGroupdId);
            }
        } else {
            Log.e("Item Dismiss", "position >= size");
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only the view model reorders. The row moves on screen at once while mLocationListExt
        // keeps its old order until a new list arrives, and false is returned in every case.
        viewModel.moveGroupItem(fromPosition, toPosition, mGroupdId);
        notifyItemMoved(fromPosition, toPosition);
        return false;
    }

    public void setLocationListExt(final List<? extends LocationListExt> locationList) {
        // First delivery: the list is taken as is and announced as one insert of every row, e.g.
        // five locations give notifyItemRangeInserted(0, 5).
        if (mLocationListExt == null) {
            mLocationListExt = locationList;
            notifyItemRangeInserted(0, locationList.size());
        } else {
            // areItemsTheSame is false for every pair, so the diff reports each old row removed
            // and each new row inserted, e.g. 3 old and 4 new give 3 removals and 4 insertions.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mLocationListExt.size();
                }

                @Override
                public int getNewListSize() {
                    return locationList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return false;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    LocationListExt newProduct = locationList.get(newItemPosition);
                    LocationListExt oldProduct = mLocationListExt.get(oldItemPosition);
                    return false;
                }
            });
            // The field is swapped before dispatching so that binds triggered by the updates read
            // the new list.
            mLocationListExt = locationList;
            result.dispatchUpdatesTo(this);
        }
    }

    /**
     * Holds the row binding so onBindViewHolder can set the location without looking up views.
     */
    static class LocationListExtViewHolder extends RecyclerView.ViewHolder {

        final LocationListExtItemBinding binding;

        LocationListExtViewHolder(LocationListExtItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
