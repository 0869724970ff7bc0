/*
 * Connects a composable's layout to ComposeExposureTracker. Each global positioning callback
 * stores the node's window bounds and the root layout's size in remembered state. A LaunchedEffect
 * keyed on those two values then passes them to the tracker. Whenever either value changes, the
 * effect restarts and cancels the tracker's pending 500 ms wait, so a report only goes out once
 * the component has stayed in place for that long.
 */
@file:JvmName("ComposeExposureTrackerKt")

package com.selretix.chanjing.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Compose 曝光跟踪 Modifier 扩展函数
 * 用于自动追踪组件的曝光情况
 * 
 * 注意：这是一个 Compose Modifier 扩展函数，不是原生 View 的扩展函数
 */
@Composable
fun Modifier.exposureTracker(
    componentId: String,
    tracker: ComposeExposureTracker,
    onExposed: () -> Unit
): Modifier {
    // 存储组件的边界和窗口尺寸
    val bounds = remember { mutableStateOf(Rect.Zero) }
    // Both values start at zero, which the effect below reads as "not laid out yet".
    val windowSize = remember { mutableStateOf(Size.Zero) }
    
    return this
        .onGloballyPositioned { coordinates ->
            // 更新组件边界
            bounds.value = coordinates.boundsInWindow()
            // 更新窗口尺寸（通过根布局尺寸获取）
            val rootSize = coordinates.findRootCoordinates().size
            // The root layout's size is what the tracker uses as the visible area when it
            // intersects the bounds.
            windowSize.value = Size(
                rootSize.width.toFloat(),
                rootSize.height.toFloat()
            )
        }
        .composed {
            // 在 composed 块中使用 LaunchedEffect 监听边界和窗口尺寸变化
            LaunchedEffect(bounds.value, windowSize.value) {
                // This skips runs made before any positioning callback has stored real values.
                if (bounds.value != Rect.Zero && windowSize.value != Size.Zero) {
                    tracker.checkComponentExposure(
                        componentId = componentId,
                        bounds = bounds.value,
                        windowSize = windowSize.value,
                        onExposed = onExposed
                    )
                }
            }
            this@composed
        }
}
