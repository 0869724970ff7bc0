/*
 * Item decoration that insets only the two ends of the frame strip. The first adapter position
 * gets the left padding, the last gets the right padding, and middle items get no offset. The item
 * count is read from the strip's adapter on every call, so the last-item check follows the current
 * frame count.
 */
package com.selretix.widget.trim;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class SliceTrimFramesRecyclerView$3 extends RecyclerView.ItemDecoration {
    public final SliceTrimFramesRecyclerView recyclerView;
    public final int leftPadding;
    public final int rightPadding;

    public SliceTrimFramesRecyclerView$3(SliceTrimFramesRecyclerView recyclerView, int leftPadding, int rightPadding) {
        this.recyclerView = recyclerView;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With a single item, position 0 takes this branch only, so that item gets left padding
        // but no right padding.
        if (position == 0) {
            outRect.left = this.leftPadding;
        } else if (position == this.recyclerView.adapter.getItemCount() - 1){
            outRect.right = this.rightPadding;
        }
    }
}
