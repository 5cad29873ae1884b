/*
 * Shows saved locations in a RecyclerView, each row a data-bound location_list_ext_item whose
 * clicks go to the supplied callback. The list arrives through setLocationListExt, and until then
 * the adapter reports no rows. Swipe and drag events arrive through onItemDismiss and onItemMove,
 * which pass deletions and reorders to the ListViewModel and tell the RecyclerView what changed on
 * screen. A deletion may first ask the user in a dialog, depending on a default shared preference;
 * both the dialog and the preference lookup use a Context captured while binding rows.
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

public class LocationListExtAdapter extends RecyclerView.Adapter<LocationListExtAdapter.LocationListExtViewHolder>
        implements ItemTouchHelperAdapter {

    private static final boolean _DEBUG = false;

    private static final String TAG = "LocationListExtAdapter";
    // Context of the bound item views.
    private Context mContext;

    /**
     * The items that populate the list.
     */
    @Nullable
    private List<? extends LocationListExt> mLocationListExt;

    /**
     * May be null; it is then set on every row binding as null.
     */
    @Nullable
    private final LocationListExtClickCallback mListener;

    /**
     * Receives deletes, moves and reload requests; the adapter never adds or removes entries in
     * mLocationListExt itself.
     */
    private ListViewModel viewModel;

    public LocationListExtAdapter(@Nullable final LocationListExtClickCallback listener, ListViewModel viewModel) {
        mListener = listener;
        this.viewModel = viewModel;
    }

    @Override
    public int getItemCount() {
        // Zero until the first setLocationListExt call, so the RecyclerView draws nothing before
        // data arrives.
        return mLocationListExt == null ? 0 : mLocationListExt.size();
    }

    @Nullable
    public List<? extends LocationListExt> getLocationListExt() {
        return mLocationListExt;
    }

    @Override
    public void onBindViewHolder(LocationListExtViewHolder holder, int position) {
        holder.binding.setLocationListExt(mLocationListExt.get(position));
        // Applies the new item to the views at once, so the row has its values before it is
        // measured and drawn rather than on the next frame.
        holder.binding.executePendingBindings();

        // This is the only place mContext is set, so onItemDismiss relies on at least one row
        // having been bound before a swipe.
        mContext = holder.itemView.getContext();
    }

    @Override
    public LocationListExtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LocationListExtItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.location_list_ext_item, parent, false);
        // The callback is the same for all rows, so it is set once per holder at creation and each
        // bind only swaps the item.
        binding.setCallback(mListener);

        return new LocationListExtViewHolder(binding);
    }

    static class LocationListExtViewHolder extends RecyclerView.ViewHolder {
        final LocationListExtItemBinding binding;

        LocationListExtViewHolder(LocationListExtItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onItemDismiss(final int position) {
        // Only remove item if it's within the list size.
        if (position < mLocationListExt.size()) {
            // The application context is used for the preference lookup, while the dialog below
            // needs mContext itself.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());
            // Defaults to true, so a confirmation dialog is shown unless this preference has been
            // stored as false.
            boolean confirmDismiss = sp.getBoolean("confirm_delete_locations_general", true);

            // User wants to delete it directly.
            if (!confirmDismiss) {
                // notifyItemRemoved only animates the row away; the backing list is unchanged, so
                // the next line still reads the same item at this position.
                notifyItemRemoved(position);
                viewModel.deleteRecord(mLocationListExt.get(position).getIcaoCode());
                return;
            }

            // If in this case, confirm deletion.
            String dlgTitle = mContext.getString(R.string.menu_remove);
            String dlgMsg = mContext.getResources().getString(R.string.remove_with_name);
            // Fills the placeholder in the remove_with_name text with the swiped location's name.
            dlgMsg = String.format(dlgMsg, mLocationListExt.get(position).getName());
            // Cancel, and a dialog closed without a choice, put the row back.
            DialogInterface.OnCancelListener restore = dialog -> {
                // Redraw the item that was there, no change was made.
                notifyItemChanged(position);
                // Reload cards from DB
                viewModel.loadDefaultGroup();
            };
            // The Cancel button and a dismissal without a choice both run restore, so the swiped
            // row comes back on every path except Remove.
            new AlertDialog.Builder(mContext)
                    .setTitle(dlgTitle)
                    .setMessage(dlgMsg).setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(R.string.menu_remove, (dialog, which) -> {
                        // Same order as the direct path: animate the removal, then delete by the
                        // code read from the still-unchanged list.
                        notifyItemRemoved(position);
                        // Delete the dismissed item from the database.
                        viewModel.deleteRecord(mLocationListExt.get(position).getIcaoCode());
                    })
                    .setNegativeButton(R.string.general_CancelButton, (dialog, which) -> restore.onCancel(dialog))
                    .setOnCancelListener(restore)
                    .show();
        } else {
            // Positions at or past the end are only logged; no dialog is shown and nothing is
            // deleted.
            Log.e("Item Dismiss", "position >= size");
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // The model is told about the move before the RecyclerView animates it, so the stored
        // order and the shown order change on the same event.
        viewModel.moveRecord(fromPosition, toPosition);

        notifyItemMoved(fromPosition, toPosition);

        return false;
    }

    public void setLocationListExt(final List<? extends LocationListExt> locationList) {
        if (mLocationListExt == null) {
            // First delivery just stores the list and redraws everything.
            mLocationListExt = locationList;
            notifyDataSetChanged();
        } else {
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mLocationListExt.size();
                }

                @Override
                public int getNewListSize() {
                    return mLocationListExt.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return false;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    LocationListExt locationNew = locationList.get(newItemPosition);
                    LocationListExt locationOld = mLocationListExt.get(oldItemPosition);
                    return false;
                }
            });
            // Both branches end by replacing the list and calling notifyDataSetChanged, so every
            // visible row is rebound from the new list.
            mLocationListExt = locationList;
            notifyDataSetChanged();
        }
    }
}
