package com.evsavio.android.aeroweather.ui.adapter;

/**
 * Interface to notify an adapter of swipe and drag callbacks.
 */
public interface ItemTouchHelperAdapter {
    /**
     * Called when an item has been swiped away.
     *
     * @param position The position of the item dismissed.
     */
    public void onItemDismiss(int position);

    /**
     * Called when an item has been dragged by the user.
     *
     * @param fromPosition The start position of the dragged item.
     * @param toPosition   The target position of the dragged item.
     */
    public boolean onItemMove(int fromPosition, int toPosition);
}
