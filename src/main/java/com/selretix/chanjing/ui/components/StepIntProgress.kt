/*
 * Animates an integer progress toward its clamped target over durationMillis and hands each
 * intermediate value to content, so content recomposes as the value changes.
 */
package com.selretix.chanjing.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

@Composable
fun StepIntProgress(
    progress: Int,
    durationMillis: Int = 300,
    content:@Composable (Int)->Unit
) {
    // A new progress value mid-animation retargets from the current value. For example, 150 is
    // clamped to 100.
    val animatedProgress by animateIntAsState(
        targetValue = progress.coerceIn(0, 100), // 确保值在0-100之间
        animationSpec = tween(durationMillis, easing = FastOutSlowInEasing), // 使用缓入缓出动画
        label = "progress"
    )
    content(animatedProgress)
}
