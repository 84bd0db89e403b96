package com.torvobex.transportmanager.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows can be swiped off to the left or right; each swipe is passed to the
 * listener, which is expected to remove the row from its adapter.
 */
public class SwipeableRecyclerView extends RecyclerView {

    @Nullable
    private SwipeLeftRightCallback.OnSwipeListener listener;

    public SwipeableRecyclerView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so the swipe helper is
        // attached however the view is created.
        this(context, null);
    }

    public SwipeableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lambda reads listener when a swipe happens, so setListener may be called at any
        // time. With no listener set, the swipe is dropped.
        new ItemTouchHelper(new SwipeLeftRightCallback(position -> {
            if (listener != null) {
                listener.onSwipe(position);
            }
        })).attachToRecyclerView(this);
    }

    @Nullable
    public SwipeLeftRightCallback.OnSwipeListener getListener() {
        return listener;
    }

    public void setListener(@Nullable SwipeLeftRightCallback.OnSwipeListener listener) {
        this.listener = listener;
    }
}
