/*
 * Adds a one-off diagonal highlight that sweeps across whatever this modifier draws each time
 * `active` turns true, then reports completion through `onFinished`. A single `Animatable` carries
 * the band's horizontal position as a fraction of the width: the launched effect moves it, and the
 * draw block reads it on each frame. The highlight is painted only while the animation is running,
 * so the content draws unchanged before and after the sweep.
 */
package com.selretix.chanjing.ui.common.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.sin

@Composable
fun Modifier.oneShotShine(
    active: Boolean,
    onFinished: () -> Unit,
): Modifier {
    // Shine position as a fraction of the width; 1.6 keeps the band off to the right when idle
    val shine = remember { Animatable(1.6f) }
    // Keyed on `active`, so a change cancels a sweep in progress, and in that case `onFinished` is
    // not called.
    LaunchedEffect(active) {
        if (!active) return@LaunchedEffect
        // The band is 0.34 of the width, so at -0.6 it spans -0.77w to -0.43w and starts fully off
        // the left edge.
        shine.snapTo(-0.6f)
        shine.animateTo(1.6f, animationSpec = tween(durationMillis = 820, easing = LinearEasing))
        onFinished()
    }
    return drawWithContent {
        drawContent()
        // Once the animation settles at 1.6 nothing extra is drawn, even if `active` stays true.
        if (!active || !shine.isRunning) return@drawWithContent
        val w = size.width
        // 斜带与图标取交集，斜带横向覆盖略宽，仅露出图标像素（logo 等透明边不擦亮）
        val cx = w * shine.value
        val band = w * 0.34f
        // The gradient runs from above the top-left of the band to below its bottom-right, which
        // tilts the white stripe diagonally.
        val diag = Brush.linearGradient(
            colors = listOf(Color.Transparent, Color.White, Color.Transparent),
            start = Offset(cx - band * 0.5f, -size.height * 0.15f),
            end = Offset(cx + band * 0.5f, size.height * 1.15f),
        )
        // The shift below is -0.06w × sin(π·value); at value 0.5 the wash sits 0.06w to the left,
        // and past 1.0 the sine turns negative, so it moves right.
        drawRect(
            brush = diag,
            topLeft = Offset.Zero,
            size = size,
            blendMode = BlendMode.SrcAtop,
        )
        // 图标外露斜带向左平移略动画一次（模拟假 3D 微晃）
        drawRect(
            color = Color.White.copy(alpha = 0.05f),
            topLeft = Offset(-w * 0.06f * sin(shine.value * (Math.PI.toFloat())), 0f),
            size = size,
            blendMode = BlendMode.SrcAtop,
        )
    }
}
