/*
 * Shows a centered empty-state placeholder: an image, a message and, when an action label is
 * given, a rounded button that calls back on click. Outside inspection mode the content starts
 * hidden, then after 500 ms fades in over 300 ms, while a preview shows it at once. Both the
 * visibility state and the effect are keyed on the text, action label, image and inspection flag,
 * so changing any of them restarts the delay.
 */
package com.selretix.chanjing.ui.navigation.material.element

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.ext.throttleClickable

import kotlinx.coroutines.delay

/**
 * 空内容页面
 */
@Composable
fun EmptyListWithTitleUI(
    text: String,
    actionText: String? = null,
    @DrawableRes imageRes: Int = R.drawable.empty,
    onClick: (() -> Unit)? = null,
) {
    // True when tooling such as the preview renders the composable; it decides whether the
    // placeholder starts visible.
    val inInspectionMode = LocalInspectionMode.current

    // Keyed on the same four values as the effect below, so a change to any of them creates a
    // fresh state that starts hidden, or visible in inspection mode, instead of keeping the old
    // flag.
    val visible = remember(text, actionText, imageRes, inInspectionMode) { mutableStateOf(inInspectionMode) }

    // New keys cancel a pending delay and run the effect again, so the placeholder appears only
    // after the inputs have stayed the same for 500 ms.
    LaunchedEffect(text, actionText, imageRes, inInspectionMode) {
        if (inInspectionMode) {
            visible.value = true
        } else {
            visible.value = false
            delay(500)
            visible.value = true
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // With no exit transition, hiding on a key change removes the content immediately, while
        // showing fades it in over 300 ms.
        AnimatedVisibility(
            visible = visible.value,
            enter = fadeIn(animationSpec = tween(durationMillis = 300)),
            exit = ExitTransition.None
        ) {
            Column(
                modifier = Modifier
                    .wrapContentWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = "",
                    modifier = Modifier.size(120.dp)
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                Text(
                    text = text,
                    color = Color(0xFF75787E),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp,
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                // The button is shown only when actionText has non-whitespace characters; a null,
                // empty or blank label leaves just the 16 dp spacer under the message.
                if (!actionText.isNullOrBlank()) {
                    Box(
                        modifier = Modifier
                            .height(32.dp)
                            .clip(RoundedCornerShape(100.dp))
                            .background(Color.White.copy(alpha = 0.06f))
                            .throttleClickable {
                                // A null onClick still renders a clickable button, but clicking it
                                // does nothing.
                                onClick?.invoke()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = actionText,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 22.sp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The black backdrop lets the white-based button be seen, and inspection mode shows the content
 * without the delay.
 */
@Composable
@Preview
fun EmptyListWithTitleUIPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        EmptyListWithTitleUI(text = "暂无收藏内容～", actionText = "去收藏", onClick = {})
    }
}
