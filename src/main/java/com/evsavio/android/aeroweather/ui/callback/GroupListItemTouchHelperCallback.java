/*
 * Connects an ItemTouchHelper to the group list's adapter. The helper asks getMovementFlags which
 * gestures a row allows, reports each drag step to onMove and each finished swipe to onSwiped, and
 * both pass adapter positions on. Long-press dragging stays at the base class's default, which is
 * on.
 */
package com.evsavio.android.aeroweather.ui.callback;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.ui.adapter.ItemTouchHelperAdapter;

/**
 * Swipe (either way) deletes a group, drag (up or down) reorders the groups, both through the
 * adapter.
 */
public class GroupListItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter mAdapter;

    /**
     * The context is accepted but not kept.
     */
    public GroupListItemTouchHelperCallback(ItemTouchHelperAdapter adapter, Context context) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag directions come first and swipe directions second. START and END follow the layout
        // direction, so swiping works both ways in right-to-left layouts too.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returning true tells the helper the move took place, so it keeps calling as the row
        // passes further rows. Each call carries the current positions, one step at a time.
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is ignored, so a swipe either way deletes the row at its adapter position.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
