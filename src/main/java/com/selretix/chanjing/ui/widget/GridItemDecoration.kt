/*
 * Item decoration that spreads horizontal and vertical gaps evenly over a grid, with or without
 * outer margins. Column and row come from the adapter position alone, so the math holds only when
 * each item takes one span. The span count is the constructor value, else the GridLayoutManager's,
 * else 1.
 */
package com.selretix.chanjing.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 精确间距设置，spanCount 默认自动获取，或可手动指定
 */
class GridItemDecoration(
    private val horizontalSpacing: Int,  // 左右间距
    private val verticalSpacing: Int,    // 上下间距
    private val includeEdge: Boolean = true,
    private val spanCount: Int? = null   // 可选，不传则自动从 LayoutManager 获取
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount

        val currentSpanCount = spanCount ?: (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % currentSpanCount
        val row = position / currentSpanCount
        // Index of the last row. For 7 items in 3 columns this is 6 / 3 = 2, so only position 6
        // gets a bottom gap.
        val totalRows = (itemCount - 1) / currentSpanCount
        val isLastRow = row == totalRows

        if (includeEdge) {
            // With spacing 30 and 3 columns, left/right come out as 30/10, 20/20 and 10/30. Every
            // column gets the same total inset, and each inner gap sums to 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / currentSpanCount
            outRect.right = (column + 1) * horizontalSpacing / currentSpanCount
            outRect.top = verticalSpacing
            outRect.bottom = if (isLastRow) verticalSpacing else 0
        } else {
            outRect.left = column * horizontalSpacing / currentSpanCount
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / currentSpanCount
            outRect.top = if (row == 0) 0 else verticalSpacing
            outRect.bottom = 0
        }
    }
}
