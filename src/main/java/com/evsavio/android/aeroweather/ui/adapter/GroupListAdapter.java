/*
 * Lists groups as "name (count)" rows in a RecyclerView and turns taps, swipes and drags into view
 * model calls. A tap stores the row's current position in the view model, then hands the group to
 * the click callback. A swipe always asks for confirmation before deleting, and a drag moves the
 * row on screen and asks the view model to reorder. setData or setGroups replaces the list, and
 * unlike GroupAdapter, getItemCount needs mGroups to be non-null from the start.
 */
package com.evsavio.android.aeroweather.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.db.entity.GroupExtEntity;
import com.evsavio.android.aeroweather.ui.callback.GroupListClickCallback;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;

import java.util.List;

/**
 * Adapter showing the group list in a {@link RecyclerView}
 */
public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    private static final String TAG = GroupListAdapter.class.getSimpleName();
    private static final boolean DEBUG = false;
    private boolean isListSetToPosition = false;

    private List<? extends GroupExtEntity> mGroups;
    private final GroupListClickCallback mListener;
    private ListViewModel viewModel;
    /**
     * Supplied by the constructor and used for the delete dialog's strings and window.
     */
    private Context mContext;
    /**
     * The adapter's constructor
     *
     * @param list the group list
     * @param listener callback for clicks on a group
     * @param ct, Android context
     * @param vm, ViewModel
     */
    public GroupListAdapter(List<GroupExtEntity> list,
                            GroupListClickCallback listener,
                            ListViewModel vm,
                            Context ct) {
        // Kept as given, not copied; getItemCount dereferences it, so a null list here fails on
        // the first count.
        mGroups = list;
        mListener = listener;
        viewModel = vm;
        mContext = ct;
    }

    @Override
    public int getItemCount() {
        return mGroups.size();
    }

    public List<? extends GroupExtEntity> getmGroups() {
        return mGroups;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mGroups.get(position);
        // For example, a group named Alps with count 3 shows as "Alps (3)".
        holder.mContentView.setText(mGroups.get(position).getName() + " (" + mGroups.get(position).getCount() + ")");

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    // The position is read at click time, not captured at bind time, so it
                    // reflects any moves since binding; it is stored before the callback runs.
                    viewModel.setGroupListPosition(holder.getAdapterPosition());
                    mListener.onClick(holder.mItem);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onItemDismiss(final int position) {
        // Out-of-range positions only log an error, and no dialog appears.
        if(position < mGroups.size()) {
            String s = String.format(mContext.getResources().getString(R.string.group_DeleteWithNameShort),
                    mGroups.get(position).getName());
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.group_DeleteGroup)
                    .setMessage(s)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(R.string.menu_delete, (dialog, which) -> {
                        // The group is read from mGroups before the removal is announced; this
                        // adapter's list itself is not changed here.
                        viewModel.deleteGroup(mGroups.get(position));
                        notifyItemRemoved(position);})
                    .setNegativeButton(R.string.general_CancelButton, (dialog, which) -> viewModel.loadGroups())
                    .setOnCancelListener(dialog -> viewModel.loadGroups())
                    .show();
        } else {
            Log.e("Item Dismiss", "position >= size");
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only the view model reorders. mGroups keeps its old order until setData or setGroups
        // delivers new data, and false is returned in every case.
        viewModel.moveGroup(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return false;
    }

    /**
     * Keeps the row view, its content TextView and the bound group, which the click listener reads
     * when the row is tapped.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public GroupExtEntity mItem;
        public final TextView mContentView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mContentView = (TextView) view.findViewById(R.id.content);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }

    public void setData(List<GroupExtEntity> newData) {
        mGroups = newData;
        // Replaces the list with no diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setGroups(final List<? extends GroupExtEntity> groups) {
        // Reached only if the constructor was given null; then every new group is announced as
        // inserted.
        if (mGroups == null) {
            mGroups = groups;
            notifyItemRangeInserted(0, groups.size());
        } else {
            // With areItemsTheSame false for every pair, the diff reports each old row removed and
            // each new row inserted, never moved or changed.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mGroups.size();
                }

                @Override
                public int getNewListSize() {
                    return groups.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return false;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    GroupExtEntity newProduct = groups.get(newItemPosition);
                    GroupExtEntity oldProduct = mGroups.get(oldItemPosition);
                    return false;
                }
            });
            // mGroups is swapped before dispatch so that the resulting rebinds read the new
            // groups.
            mGroups = groups;
            result.dispatchUpdatesTo(this);
        }
    }
}
