package com.selretix.chanjing.ui.widget;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadMoreRecyclerView recyclerView;

    public LoadMoreAnimatorListener(LoadMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        LoadMoreRecyclerView view = this.recyclerView;
        // Once the view is detached, later frames change nothing.
        if (!view.detached) {
            float value = (Float) valueAnimator.getAnimatedValue();
            // shift the children back by the change since the last frame (pullBy moves them by -change)
            view.offsetChildrenHorizontal((int) view.overscrollOffset - (int) value);
            View loadMoreView = view.footerView;
            if (loadMoreView != null) {
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                // Without a LinearLayoutManager the frame ends here and skips the overscrollOffset and
                // progress updates.
                if (manager == null) {
                    return;
                }
                View lastItemView = manager.findViewByPosition(manager.findLastVisibleItemPosition());
                if (lastItemView == null) {
                    return;
                }
                // keep the load-more view attached to the right edge of the item
                loadMoreView.setX(lastItemView.getRight());
            }
            // Storing the value makes the next frame shift by the change only, e.g. 40 then 25
            // shifts by 15.
            view.overscrollOffset = value;
            LoadMoreRecyclerView.LoadMoreViewHolder holder = view.footerHolder;
            if (holder != null) {
                // Progress is the fraction of footerWidth, e.g. 30 of 120 gives 0.25.
                holder.bindProgress(value / view.footerWidth);
            }
            // Once the offset drops below 1, the load-more view is hidden.
            if (value < 1.0F) {
                View hiddenView = view.footerView;
                if (hiddenView != null) {
                    hiddenView.setVisibility(View.GONE);
                }
            }
        }
    }
}
