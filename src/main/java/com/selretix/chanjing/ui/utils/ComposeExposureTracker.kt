/*
 * Reports each component id at most once per tracker instance: the caller passes the component's
 * window bounds and the window size, and if the two overlap at all, the callback runs after a 500
 * ms wait. A tracker shared by several components keeps one id set across them.
 */
package com.selretix.chanjing.ui.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Compose 组件曝光上报工具类
 * 用于追踪组件是否出现在可视区域内
 */
class ComposeExposureTracker {
    
    /**
     * 已上报的组件ID集合，确保不重复上报
     */
    private val exposedComponentIds = mutableSetOf<String>()
    
    /**
     * 检查组件是否可见，可见则延迟后上报曝光
     */
    suspend fun checkComponentExposure(
        componentId: String,
        bounds: Rect,
        windowSize: Size,
        onExposed: () -> Unit
    ) {
        if (exposedComponentIds.contains(componentId)) {
            return
        }

        
        // 计算可见区域：使用窗口尺寸作为屏幕边界
        val screenBounds = Rect(
            left = Offset.Zero.x,
            top = Offset.Zero.y,
            right = windowSize.width,
            bottom = windowSize.height
        )
        // Any overlap counts as visible. For example, bounds (0,900,100,1100) in a 1000×1000
        // window give (0,900,100,1000), which is 100 px tall and so is reported.
        val visibleBounds = bounds.intersect(screenBounds)
        
        // A component wholly outside the window gives an intersection with zero or negative width
        // or height, which isEmpty reports, so nothing is recorded.
        if (visibleBounds.isEmpty) {
            return
        }
        
        // 计算可见区域面积
        val visibleWidth = visibleBounds.right - visibleBounds.left
        val visibleHeight = visibleBounds.bottom - visibleBounds.top
        val visibleArea = visibleWidth * visibleHeight
        
        // 计算组件总面积
        val totalWidth = bounds.right - bounds.left
        val totalHeight = bounds.bottom - bounds.top
        val totalArea = totalWidth * totalHeight
        
        // The visible area is never compared with this total, so this check only rules out
        // components with zero area.
        if (totalArea > 0f) {
            // 只要有可见区域就视为曝光
            // 延迟500ms后上报
            delay(500L)
            // The id is added only after the delay. If the calling coroutine is cancelled during
            // the wait, the id stays unrecorded and a later call can report it again.
            exposedComponentIds.add(componentId)
            onExposed()
            Timber.d("ComposeExposureTracker: 组件 $componentId 曝光上报成功")
        }
    }
}
