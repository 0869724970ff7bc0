package com.selretix.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider line between the rows of a vertical list: [Param] gives its colour and thickness and
 * whether a line also goes above the first row and below the last one.
 */
class LinearItemDecoration : RecyclerView.ItemDecoration() {

    class Param {
        private var color: Int = Color.TRANSPARENT
        private var thickness: Int = 1
        private var firstLineVisible = false
        private var lastLineVisible = false

        fun setColor(color: Int) { this.color = color }
        fun getColor(): Int = color
        fun setThickness(thickness: Int) { this.thickness = thickness }
        fun getThickness(): Int = thickness
        fun setFirstLineVisible(visible: Boolean) { firstLineVisible = visible }
        fun isFirstLineVisible(): Boolean = firstLineVisible
        fun setLastLineVisible(visible: Boolean) { lastLineVisible = visible }
        fun isLastLineVisible(): Boolean = lastLineVisible
    }

    class Builder(val context: Context) {
        val param = Param()

        fun build(): LinearItemDecoration = LinearItemDecoration().also { it.setParams(context, param) }
    }

    private var param = Param()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setParams(context: Context, param: Param) {
        this.param = param
        paint.color = param.getColor()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val thickness = param.getThickness()
        if (position == 0 && param.isFirstLineVisible()) outRect.top = thickness
        outRect.bottom = if (position < last || param.isLastLineVisible()) thickness else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val thickness = param.getThickness()
        if (thickness <= 0) return
        paint.color = param.getColor()
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (position == 0 && param.isFirstLineVisible()) {
                c.drawRect(left, (child.top - thickness).toFloat(), right, child.top.toFloat(), paint)
            }
            if (position < last || param.isLastLineVisible()) {
                c.drawRect(left, child.bottom.toFloat(), right, (child.bottom + thickness).toFloat(), paint)
            }
        }
    }
}
