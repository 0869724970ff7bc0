/*
 * Supplies a default shimmer look and a Modifier extension that applies it. customShimmer reads
 * localShimmerTheme, which falls back to defaultShimmerTheme when nothing is provided, and builds
 * a view-bounded shimmer from it.
 */
package com.selretix.chanjing.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import com.valentinilk.shimmer.shimmerSpec

/**
 * Each 300 ms linear sweep restarts from the start. DstIn masks the content by the gradient's
 * alpha, so content shows at 0.6 alpha at the 400 dp band's edges and at full alpha at its centre.
 */
internal val defaultShimmerTheme =
    ShimmerTheme(
        animationSpec =
            infiniteRepeatable(
                animation = shimmerSpec(
                    durationMillis = 300,
                    easing = LinearEasing,
                ),
                repeatMode = RepeatMode.Restart,
            ),
        blendMode = BlendMode.DstIn,
        rotation = 0f,
        shaderColors =
            listOf(
                Color.White.copy(alpha = 0.6f),
                Color.White.copy(alpha = 1.0f),
                Color.White.copy(alpha = 0.6f),
            ),
        shaderColorStops = listOf(0.0f, 0.5f, 1.0f),
        shimmerWidth = 400.dp,
    )

/**
 * Because this local is static, providing a new value recomposes the whole provided subtree, not
 * only the readers.
 */
internal val localShimmerTheme: ProvidableCompositionLocal<ShimmerTheme> =
    staticCompositionLocalOf { defaultShimmerTheme }

@Composable
fun Modifier.customShimmer(): Modifier {
    // ShimmerBounds.View sizes the effect to this composable's own bounds.
    val shimmerInstance =
        rememberShimmer(
            ShimmerBounds.View,
            theme = localShimmerTheme.current,
        )
    return shimmer(shimmerInstance)
}
