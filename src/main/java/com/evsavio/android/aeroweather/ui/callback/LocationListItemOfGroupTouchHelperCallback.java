package com.evsavio.android.aeroweather.ui.callback;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.ui.adapter.ItemTouchHelperAdapter;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;

/**
 * Swipe (either way) removes a station from the group, drag (up or down) reorders the group's
 * stations, both through the adapter. Dragging is offered only while the group shows its user's
 * own order (the view model's group sort order is "userDefined").
 */
public class LocationListItemOfGroupTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter mAdapter;
    private final ListViewModel mViewModel;

    public LocationListItemOfGroupTouchHelperCallback(ItemTouchHelperAdapter adapter, Context context,
                                                      ListViewModel viewModel) {
        mAdapter = adapter;
        mViewModel = viewModel;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return "userDefined".equals(mViewModel.getGroupSortOrder());
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
