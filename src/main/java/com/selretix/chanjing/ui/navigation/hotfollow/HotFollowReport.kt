/*
 * Offers a route check for the HotFollow page and a modifier that calls a callback once, when an
 * element first becomes visible enough on screen. The modifier saves the element's window bounds
 * after each layout pass, and an effect then measures the visible share of its area. The reported
 * flag is keyed on tabType, so a tab change clears it and allows one more report.
 */
package com.selretix.chanjing.ui.navigation.hotfollow

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * 判断路由是否指向 HotFollow 页面。
 */
fun isHotFollowPath(route: String): Boolean =
    route.trim().let { r ->
        r.isNotBlank() && (
            r == "HotFollow" || r.startsWith("HotFollow?") ||
                r.endsWith("/HotFollow") || r.endsWith("/def/HotFollow") ||
                r.endsWith("/append/HotFollow") || r.endsWith("/deep/HotFollow")
            )
    }

/**
 * 元素在屏幕内的可见面积占比首次达到 [minVisibleRatio] 时调用一次 [onVisible]；[tabType] 变化时重新计算。
 */
fun Modifier.hotFollowReportOnFirstVisible(
    tabType: Any?,
    minVisibleRatio: Float = 0.5f,
    onVisible: () -> Unit,
): Modifier = composed {
    var bounds by remember { mutableStateOf(Rect.Zero) }
    // Because remember is keyed on tabType, a new tabType creates a fresh false flag.
    var reported by remember(tabType) { mutableStateOf(false) }
    val config = LocalConfiguration.current
    val density = LocalDensity.current
    val windowSize = with(density) {
        Size(
            width = config.screenWidthDp.dp.toPx(),
            height = config.screenHeightDp.dp.toPx(),
        )
    }

    this
        .onGloballyPositioned { coords ->
            bounds = coords.boundsInWindow()
        }.composed {
            LaunchedEffect(bounds, windowSize, reported) {
                // Rect.Zero means the element has not been positioned yet.
                if (reported || bounds == Rect.Zero) return@LaunchedEffect
                val screenRect = Rect(Offset.Zero, windowSize)
                val visible = bounds.intersect(screenRect)
                if (visible.isEmpty) return@LaunchedEffect
                val areaItem = (bounds.right - bounds.left) * (bounds.bottom - bounds.top)
                // This guard avoids dividing by zero when the element has no width or height.
                if (areaItem <= 0f) return@LaunchedEffect
                val areaVisible = (visible.right - visible.left) * (visible.bottom - visible.top)
                // For example, a 100x200 item with 100x100 visible gives 10000/20000 = 0.5, which
                // meets the default ratio.
                if (areaVisible / areaItem >= minVisibleRatio) {
                    // Setting the flag restarts the effect, because reported is one of its keys,
                    // but the early return then stops any second call.
                    reported = true
                    onVisible()
                }
            }
            // The receiver is returned unchanged, since this block only hosts the effect.
            this
        }
}
