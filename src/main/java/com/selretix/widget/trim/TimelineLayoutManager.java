/*
 * Horizontal, non-reversed linear layout manager that reports each successful horizontal scroll
 * and each non-pre-layout children pass to one optional listener. It can pin children to the
 * bottom padding edge and turns off predictive item animations. Exceptions thrown while scrolling,
 * including those from the listener, are logged and reported as zero pixels scrolled.
 */
package com.selretix.widget.trim;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TimelineLayoutManager extends LinearLayoutManager {
    public final boolean verticalScrollEnabled;
    public final boolean alignBottom;
    @Nullable
    public UpdateListener listener;

    public TimelineLayoutManager(Context context, boolean alignBottom) {
        // Orientation 0 is horizontal; verticalScrollEnabled is always true here.
        super(context, 0, false);
        this.verticalScrollEnabled = true;
        this.alignBottom = alignBottom;
    }

    public TimelineLayoutManager(Context context) {
        this(context, false);
    }

    public void setListener(@Nullable UpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public final int scrollHorizontallyBy(int dx, @NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
        int res = 0;
        try {
            res = super.scrollHorizontallyBy(dx, recycler, state);
            if (this.listener != null) {
                this.listener.onUpdate();
            }
        } catch (Exception e) {
            Log.e("TimelineLayoutManager", e.toString());
            res = 0;
        }
        return res;
    }

    @Override
    public final void layoutDecoratedWithMargins(@NonNull View child, int left, int top, int right, int bottom) {
        // Pin horizontal children to the bottom edge, keeping their height
        if (this.alignBottom && this.getOrientation() == RecyclerView.HORIZONTAL) {
            // Example: view height 200, bottom padding 10, child spanning 0..80 gives height 190
            // and a new span of 110..190. Top padding is not considered.
            int height = this.getHeight() - this.getPaddingBottom();
            top = height - (bottom - top);
            bottom = height;
        }

        super.layoutDecoratedWithMargins(child, left, top, right, bottom);
    }

    @Override
    public final boolean canScrollVertically() {
        // Because the orientation is horizontal, the parent check returns false, so this returns
        // false.
        return this.verticalScrollEnabled && super.canScrollVertically();
    }


    @Override
    public final void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Notifies after the parent's pass, except during pre-layout.
        if (!state.isPreLayout() && this.listener != null) {
            this.listener.onUpdate();
        }

    }

    public interface UpdateListener {
        void onUpdate();
    }

    /**
     * No-op implementation, so the strip's setup can subclass it anonymously and override only
     * onUpdate.
     */
    public static class SimpleUpdateListener implements UpdateListener {
        @Override
        public void onUpdate() {
        }
    }
}
