/*
 * Compose building blocks for a ComfyUI app screen. One renders a button per image replacement
 * choice, passes the chosen key to rp and then dismisses. Another is a cancel button that resets
 * rp's draft. A third is a title bar that shows the current app's name and flips a caller-owned
 * expanded flag when tapped, with an arrow that turns as the flag changes. The last is a refresh
 * icon that forwards taps to AppScreenItf.onRetry. The expanded MutableState belongs to the
 * caller; the title bar only reads and flips it.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyImageReplacementChoice
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import timber.log.Timber

/**
 * Reads replacementChoicesState.value during composition, so the column recomposes whenever the
 * list changes. An empty list gives an empty column.
 */
@Composable
private fun renderAppScreen(
    replacementChoicesState: State<List<ComfyImageReplacementChoice>>,
    rp: ComfyuiRp,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        replacementChoicesState.value.forEach { choice ->
            TextButton(onClick = {
                rp.confirmImageReplacement(choice.key)
                onDismiss()
            }) {
                Text(
                    choice.title
                )
            }
        }
    }
}

@Composable
private fun renderComfyRp(
    rp: ComfyuiRp,
) {
    // Only resets the draft through the method reference. It never calls a dismiss callback
    // itself.
    TextButton(onClick = rp::resetDraft) {
        Text(
            stringResource(R.string.cancel),
        )
    }
}

/**
 * 渲染应用标题栏
 */
@Composable
private fun renderAppTitleBar(
    currentAppName: State<ComfyApp?>,
    expanded: MutableState<Boolean>,
) {
    Box(
        modifier = Modifier, contentAlignment = Alignment.Center
    ) {
        // Remembered so the same interaction source survives recompositions. With indication =
        // null, taps on the row show no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        Row(modifier = Modifier.wrapContentWidth()
            .height(44.dp)
            .clickable(interactionSource = interactionSource, indication = null) {
                // The New Year activity has no dropdown
                if (currentAppName.value?.appKey != "2026NewYearActivity") {
                    expanded.value = !expanded.value
                }
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Timber.d("看看具体的字段 currentAppName:${currentAppName.value}")
            // Shows an empty title while no app is selected and cuts long names to one ellipsised
            // line.
            Text(
                text = currentAppName.value?.name ?: "",
                color = Color(0xFFF7F8FA),
                fontSize = 17.sp,
                fontWeight = FontWeight.W500,
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Uses the same key check as the click handler, so the spacer and arrow are hidden
            // exactly when tapping cannot toggle. With a null app the arrow is shown.
            if (currentAppName.value?.appKey != "2026NewYearActivity"){
                // The arrow animates over 300 ms between 0 and 180 degrees: collapsed points down,
                // expanded points up.
                Spacer(modifier = Modifier.width(6.dp))
                // 流畅的旋转动画
                val rotation by animateFloatAsState(
                    targetValue = if (expanded.value) 180f else 0f, animationSpec = tween(300), label = "arrow_rotation"
                )
                // 绘制箭头
                LazyImage(
                    model = R.drawable.comfy_arrow_down,
                    contentDescription = "下拉",
                    colorFilter = ColorFilter.tint(Color(0xFFC9CDD4)),
                    modifier = Modifier
                        .size(16.dp)
                        .rotate(rotation),
                )
            }
        }
    }
}

/**
 * Tapping the refresh icon calls itf.onRetry and nothing else.
 */
@Composable
private fun renderAppScreenActions(itf: AppScreenItf) {
    IconButton(
        onClick = itf::onRetry,
    ) {
        Icon(
            imageVector = Icons.Rounded.Refresh,
            contentDescription = stringResource(R.string.comfy_refresh),
        )
    }
}
