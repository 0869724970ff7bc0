/*
 * Shows a short-lived text bubble over a slot. A single collector copies each non-null incoming
 * text into local `visible` state and calls `onConsume`. A keyed effect clears the text after
 * three seconds, and a lifecycle stop clears it as well. The Box records its window rect on every
 * layout pass. Once that rect has a positive size and text is visible, a non-focusable Popup
 * centres a native TextView over it, capped at 280 dp wide.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull

/**
 * 手势操作提示气泡。
 * 浮在预览层顶部，自动消失，不夺焦点、不拦触摸。
 */
@Composable
fun OralFeedbackTip(
    text: String?,
    onConsume: () -> Unit,
    modifier: Modifier,
) {
    // Held as updated state so the one long-lived collector below always reads the latest text and
    // callback without being restarted.
    val incoming = rememberUpdatedState(text)
    val consume = rememberUpdatedState(onConsume)
    var visible by remember { mutableStateOf<String?>(null) }
    var anchorRect by remember { mutableStateOf(Rect.Zero) }
    // Show whenever the source becomes non-null and tell the parent it has been consumed.
    LaunchedEffect(Unit) {
        snapshotFlow { incoming.value }
            .filterNotNull()
            .collect {
                // Consuming first lets the parent reset its source to null, so the same text sent
                // again later is a new non-null emission rather than a repeat that snapshotFlow
                // would skip.
                consume.value()
                visible = it
            }
    }

    // Auto-dismiss 3 s after a tip is shown.
    LaunchedEffect(visible) {
        // Keyed on `visible`, so a different tip arriving during the wait cancels this delay and
        // restarts the three-second timer; identical text leaves the key unchanged and the timer
        // keeps running.
        if (visible != null) {
            delay(3_000L)
            visible = null
        }
    }

    // Clear the bubble state on stop: avoids the tip lingering while in background.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        // Also tells the parent to drop any pending text so it is not shown on return.
        consume.value()
        visible = null
    }

    // A Popup anchored to the slot rect. The Popup is hosted in its own window so it
    // paints independently of the Compose layer hierarchy.
    // The Box is always composed so onGloballyPositioned fires and populates anchorRect.
    Box(
        modifier = modifier.onGloballyPositioned { coords ->
            val pos = coords.positionInWindow()
            // Window coordinates are stored because the Popup positions itself from this rect, not
            // from the `anchorBounds` it is given.
            anchorRect = Rect(pos.x, pos.y, pos.x + coords.size.width, pos.y + coords.size.height)
        },
        contentAlignment = Alignment.TopStart,
    ) {
        val visibleText = visible
        // `anchorRect` starts as `Rect.Zero`, so nothing appears until a layout pass has measured
        // a non-empty slot.
        if (visibleText != null && anchorRect.width > 0 && anchorRect.height > 0) {
            val density = LocalDensity.current
            val rawWidth = with(density) { (anchorRect.right - anchorRect.left).toDp() }
            // For example, a slot 1080 px wide at density 3 is 360 dp, so the bubble is limited to
            // 280 dp.
            val popupWidth = if (rawWidth > 280.dp) 280.dp else rawWidth
            // Center the popup over the slot.
            val position = remember(anchorRect) {
                object : PopupPositionProvider {
                    override fun calculatePosition(
                        anchorBounds: IntRect,
                        windowSize: IntSize,
                        layoutDirection: LayoutDirection,
                        popupContentSize: IntSize,
                    ): IntOffset {
                        // For example, with slot left 100, right 500 and content width 200, x =
                        // 100 + (400 − 200) / 2 = 200. Content wider than the slot gives an x left
                        // of the slot.
                        val x = (anchorRect.left + (anchorRect.right - anchorRect.left - popupContentSize.width) / 2f).toInt()
                        val y = (anchorRect.top + (anchorRect.bottom - anchorRect.top - popupContentSize.height) / 2f).toInt()
                        return IntOffset(x, y)
                    }
                }
            }
            // Back presses and outside taps never dismiss it; only the `visible` state removes it.
            Popup(
                popupPositionProvider = position,
                properties = PopupProperties(
                    focusable = false,
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                ),
            ) {
                // Hosts a native TextView so the tip is rendered by Android's own text engine.
                AndroidView(
                    factory = { ctx: android.content.Context ->
                        android.widget.TextView(ctx).apply {
                            setTextColor(android.graphics.Color.WHITE)
                            textSize = 14f
                            // 不抢焦点、不拦截点击 → 手势穿透回 canvas。
                            isFocusable = false
                            isClickable = false
                            isFocusableInTouchMode = false
                            isLongClickable = false
                            background = null
                            gravity = android.view.Gravity.CENTER
                            includeFontPadding = false
                            // `14.dp.value` is 14, so the horizontal padding is 7 and the vertical
                            // padding is 10, all passed as raw pixels.
                            setPadding(14.dp.value.toInt().coerceAtLeast(1) / 2, 10, 14.dp.value.toInt().coerceAtLeast(1) / 2, 10)
                        }
                    },
                    modifier = Modifier.widthIn(max = popupWidth),
                    update = { view ->
                        if (view.tag != visibleText) {
                            // The tag remembers the text already shown, so recompositions with
                            // unchanged text skip resetting it.
                            view.text = visibleText
                            view.textLocale = java.util.Locale.getDefault()
                            view.tag = visibleText
                        }
                    },
                )
            }
        }
    }
}
