/*
 * Calls a report callback at most once per view-id and key pair, when the view is shown with at
 * least 66% of its height on screen. Pairs that have fired stay in exposedKeys until clearExposure
 * removes them, after which the same pair can fire again.
 */
package com.selretix.chanjing.app.kit

import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ExposureReporter {

    // 曝光“已上报”记录
    val exposedKeys = LinkedHashSet<String>() // 用 LinkedHashSet 保留顺序

    // 可见比例阈值
    private val visibleRatioThreshold: Float = 0.66f

    /**
     * 检查并触发曝光上报（同一 key 只触发一次）
     *
     * @param view 需要检查曝光的视图
     * @param key 与视图 id 组合成唯一 key
     * @param report 具体上报逻辑（在这里区分不同组件）
     */
    fun checkAndReport(view: ViewGroup, key: String, report: () -> Unit) {
        val threshold = visibleRatioThreshold
        val keyFull = "${view.id}_$key"

        if (!exposedKeys.contains(keyFull) && view.isShown) {
            val rect = Rect()
            if (view.getGlobalVisibleRect(rect)) {
                // 按高度计算可见比例
                val visH = rect.height().toFloat()
                val viewH = view.height.toFloat()
                // The viewH > 0 check avoids dividing by zero; for example, 200 of 300 px visible
                // gives 0.667, which passes.
                if (viewH > 0f && visH / viewH >= threshold) {
                    exposedKeys.add(keyFull)
                    report()
                }
            }
        }
    }

    /**
     * 需要外部离开屏幕/页面结束时清理状态（可选）
     */
    fun clearExposure(view: RecyclerView, key: String) {
        val keyFull = "${view.id}_$key"
        exposedKeys.remove(keyFull)
    }

}
