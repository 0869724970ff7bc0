/*
 * Horizontal LinearLayoutManager that, after every scroll, shrinks and fades each attached child
 * by how far its center is from the list's center. The same pass runs once when a layout
 * completes, so the effect shows before any scrolling. getCenterItemPosition reads the same
 * geometry to find the child nearest the center.
 */
package com.selretix.widget.layout.relativelayout

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class ScaleLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    // 配置参数（可调整）
    private val maxScaleReduction = 0.15f  // 最大缩小比例 (15%)
    private val distanceFactor = 0.9f      // 距离衰减因子（越小衰减越快）
    private val minAlpha = 0.5f            // 最小透明度

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)

        // 计算动画参考基准线（列表中心）
        val midPoint = width / 2.0f
        // Distances are capped at this length, so scale bottoms out at 0.85 and alpha at 0.5 for
        // every child this far out or farther.
        val scaleDownDistance = midPoint * distanceFactor

        // 遍历所有子项
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue

            // 计算子项相对于中心的偏移量
            val childMidPoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
            val distanceFromCenter = min(scaleDownDistance, Math.abs(midPoint - childMidPoint))

            // 应用距离衰减公式 : scale 随 distanceFromCenter 线性减小
            val scale = (distanceFromCenter - 0f) * (1f - maxScaleReduction - 1f) / (scaleDownDistance - 0f) + 1f
            child.scaleX = scale
            child.scaleY = scale

            // 应用透明度变化
            child.alpha = 1f - (distanceFromCenter / scaleDownDistance) * (1f - minAlpha)
        }

        return scrolled
    }

    // 获取当前中心项的位置
    fun getCenterItemPosition(): Int {
        val midPoint = width / 2.0f
        var closestPosition = RecyclerView.NO_POSITION
        var minDistance = Float.MAX_VALUE

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMidPoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
            val distance = Math.abs(midPoint - childMidPoint)

            // Strict comparison keeps the first child on a tie; with no children the result stays
            // NO_POSITION.
            if (distance < minDistance) {
                minDistance = distance
                closestPosition = (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            }
        }

        return closestPosition
    }

    // 重写 onLayoutCompleted 确保布局完成后启动一次刷新
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // With dx 0 the superclass moves no views, so this call only reapplies scale and alpha to
        // the new layout.
        scrollHorizontallyBy(0, null, state)
    }
}
