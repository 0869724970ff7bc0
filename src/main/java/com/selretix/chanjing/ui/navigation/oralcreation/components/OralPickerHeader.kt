/*
 * Draws a 48dp-high top bar for a picker, with a cancel button at the left, an optional reset
 * control beside it, a centred title and a confirm button at the right. Each control only forwards
 * its click to the matching callback, so the caller owns all state. The `enabled` flag affects
 * only the confirm button.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage

@Composable
fun OralPickerHeader(
    title: String,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    enabled: Boolean = true,
    onReset: (() -> Unit)? = null,
    resetText: String = "重置"
    ) {
    // One light colour is used for every icon tint and every text, so changing it recolours the
    // whole header.
    val color = Color(0xFFF7F8FA)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 14.dp, vertical = 0.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // 左侧区域：取消 + 重置
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The cancel button takes no `enabled` flag, so `onBack` can always be triggered.
            IconButton(
                onClick = onBack,
                modifier = Modifier.size(24.dp)
            ) {
                LazyImage(
                    model = R.drawable.icon_cancel_finish,
                    modifier = Modifier.size(24.dp),
                    contentDescription = "取消",
                    colorFilter = ColorFilter.tint(color)
                )
            }
            // The reset control, and the 16dp gap before it, are only laid out when a reset
            // callback is supplied; passing null leaves only the cancel button on the left.
            if (onReset != null) {
                Spacer(modifier = Modifier.width(16.dp))
                Row(
                    modifier = Modifier
                        .height(24.dp)
                        .semantics(mergeDescendants = true) {
                            contentDescription = resetText
                        }
                        .clickable(role = Role.Button, onClick = onReset),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // This image has no description of its own because the merged row above
                    // already supplies one.
                    LazyImage(
                        model = R.drawable.icon_picker_reset,
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(color)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "重置",
                        color = color,
                        fontSize = 14.sp
                    )
                }
            }
        }

        // The title is aligned to the centre of the full-width Box, not the space left over. It
        // stays centred whether or not the reset control is shown.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )

        IconButton(
            onClick = onConfirm,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(24.dp),
            enabled = enabled
        ) {
            // When `enabled` is false, the tint alpha drops from 1 to 0.3. For example, `enabled =
            // false` draws the tick at 30% opacity, and `IconButton` ignores clicks.
            LazyImage(
                model = R.drawable.icon_confirm_finish,
                modifier = Modifier.size(24.dp),
                contentDescription = "确认",
                colorFilter = ColorFilter.tint(color.copy(alpha = if (enabled) 1f else 0.3f))
            )
        }
    }
}
