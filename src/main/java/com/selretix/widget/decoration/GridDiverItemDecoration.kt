package com.selretix.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid of [spanCount] columns: [spaceDp] between columns and between rows,
 * [paddingStartDp] / [paddingEndDp] outside the first / last column and [paddingBottomDp] below
 * the last row. The values are pixels (callers convert with dpToPx). Every column keeps the same
 * width: the horizontal offsets are shared out evenly over the columns.
 */
class GridDiverItemDecoration(
    private val spanCount: Int,
    private val spaceDp: Int,
    private val paddingStartDp: Int = 0,
    private val paddingEndDp: Int = 0,
    private val paddingBottomDp: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        // Total horizontal space of one row, spread so every cell loses the same width.
        val total = paddingStartDp + paddingEndDp + spaceDp * (spanCount - 1)
        val perCell = total.toFloat() / spanCount
        val left = paddingStartDp + column * (spaceDp - perCell)
        outRect.left = left.toInt()
        outRect.right = (perCell - left).toInt()
        if (position >= spanCount) outRect.top = spaceDp
        val itemCount = parent.adapter?.itemCount ?: 0
        val lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount
        if (position >= lastRowStart) outRect.bottom = paddingBottomDp
    }
}
