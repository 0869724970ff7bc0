/*
 * Wraps clickable so that a click arriving within interval milliseconds of the last accepted click
 * is dropped, keeping the last-click time per call site.
 */
package com.selretix.chanjing.ui.common.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

fun Modifier.throttleClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interval: Int = 600,
    onClick: () -> Unit,
): Modifier = composed {
    val lastClickTime = remember { mutableLongStateOf(0L) }
    // Rebuilt when interval or onClick changes, while lastClickTime survives, so throttling
    // carries over.
    val throttledClick = remember(interval, onClick) {
        {
            // 间隔时间内的重复点击被忽略
            val now = System.currentTimeMillis()
            if (now - lastClickTime.longValue >= interval) {
                // Only accepted clicks reset the timer: with interval 600, taps at 0, 500, 1000
                // and 1500 ms fire at 0 and 1000.
                lastClickTime.longValue = now
                onClick()
            }
        }
    }
    clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = throttledClick,
    )
}
