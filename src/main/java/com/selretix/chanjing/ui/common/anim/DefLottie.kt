/*
 * Plays a Lottie animation from an asset file and can tint every layer with one color. The
 * composition loads with a limited retry, a progress state advances it by isPlaying, speed and
 * iterations, and LottieAnimation draws that progress.
 */
package com.selretix.chanjing.ui.common.anim

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

@Composable
fun DefLottie(
    fileName: String,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = true,
    speed: Float = 1f,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    mode: RenderMode = RenderMode.AUTOMATIC,
    iterations: Int = LottieConstants.IterateForever,
    tint: Color? = null
) {
    // A retry is allowed only while the count passed in is below 1. Until loading succeeds,
    // composition is null.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(fileName)) { retryCount, _ ->
        retryCount < 1
    }

    // With no tint, this stays null and no dynamic properties are passed.
    var propertyModifier: Any? = null
    if (tint != null)
        // The "**" key path matches every layer, and SRC_ATOP replaces drawn colors with tint
        // while keeping their alpha.
        propertyModifier = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    tint.toArgb(),
                    BlendModeCompat.SRC_ATOP
                ),
                keyPath = arrayOf("**")
            )
        )
    // With restartOnPlay false, setting isPlaying back to true continues from the current progress
    // instead of starting over.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = isPlaying,
        restartOnPlay = false,
        iterations = iterations,
        speed = speed
    )
    // Passing progress as a lambda means the state is read when drawing.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        alignment = alignment,
        contentScale = scale,
        renderMode = mode,
        dynamicProperties = propertyModifier as LottieDynamicProperties?
    )
}
