/*
 * Shows a drawable that spins as a loading indicator. An infinite transition moves an angle from 0
 * to 360, and the image is rotated by that angle when drawn.
 */
package com.selretix.chanjing.ui.common.anim

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.selretix.chanjing.R

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int = R.drawable.global_loading
) {
    // The transition runs for as long as this composable stays in the composition, so the spin
    // never stops on its own.
    val infiniteTransition = rememberInfiniteTransition(label = "rotation")
    // Linear easing over 1000 ms gives one full turn per second at a steady speed, and the jump
    // from 360 back to 0 shows the same angle.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing
            )
        ),
        label = "rotationAnim"
    )

    // Coil loads resId with the current context. The angle is read inside the graphicsLayer block,
    // so each frame updates the layer without recomposing the image.
    AsyncImage(
        model = LocalContext.current.let { context ->
            ImageRequest.Builder(context)
                .data(resId)
                .build()
        },
        contentDescription = "loading",
        modifier = modifier.graphicsLayer { rotationZ = rotation }
    )
}
