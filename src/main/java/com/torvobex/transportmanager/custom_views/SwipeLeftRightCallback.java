package com.torvobex.transportmanager.custom_views;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback that lets rows be swiped away to the left or the right (no dragging)
 * and reports the swiped row's adapter position.
 */
public class SwipeLeftRightCallback extends ItemTouchHelper.SimpleCallback {

    /** Told the adapter position of a row that was swiped off the list. */
    public interface OnSwipeListener {
        void onSwipe(int position);
    }

    private final OnSwipeListener listener;

    public SwipeLeftRightCallback(OnSwipeListener listener) {
        // No drag directions are given, so rows can only be swiped.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull RecyclerView.ViewHolder target) {
        // Rows are never reordered.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // NO_POSITION means the row is no longer in its adapter; such swipes are not reported. The
        // position is in the adapter that bound the row.
        int position = viewHolder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listener.onSwipe(position);
        }
    }
}
