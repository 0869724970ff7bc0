/*
 * Draws an animated square loading badge in which two blurred, tinted bands slowly turn and pulse
 * behind a frosted-glass layer, with an optional faded photo on top. BreathingLoader owns one
 * infinite transition that produces two pulsing scales and two rotation angles. Each pair drives
 * one FoggyWave canvas inside a haze source box, and a later haze child box paints the frosted
 * copy of that content over it. Children are drawn in declaration order: tint, waves, frost,
 * photo.
 */
package com.selretix.chanjing.ui.components

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import dev.chrisbanes.haze.hazeChild
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import dev.chrisbanes.haze.materials.HazeMaterials

/**
 * The size sets the whole badge, the default 68.dp giving waves about 27dp and 31dp tall. A null
 * tint skips the tint layer, and a null photoUrl skips the photo.
 */
@Composable
fun BreathingLoader(
    modifier: Modifier = Modifier,
    size: Dp = 68.dp,
    backgroundColor: Color = Color(0xFF020205),
    photoUrl: String? = null,
    animated: Boolean = true,
    tint: Color? = Color(0xFF0B0D24),
    glowTop: Color = Color(0xFF248FD9),
    glowBottom: Color = Color(0x4D0042F6),
    mistTop: Color = Color(0xFF248FD9),
    mistBottom: Color = Color(0x330042F6),
) {
    val shape = RectangleShape
    val hazeState = rememberHazeState()
    // Remembered so the same ease-in-out curve is reused for every keyframe segment across
    // recompositions.
    val waveEasing = remember { CubicBezierEasing(0.42f, 0f, 0.58f, 1f) }

    // The shadow is applied before the clipping layer, so it is drawn outside the clipped area
    // while the children are cut to the rectangle.
    BoxWithConstraints(
        modifier = modifier
            .size(size)
            .shadow(elevation = 15.dp, shape = shape)
            .graphicsLayer { clip = true; this.shape = shape }
            .background(backgroundColor),
    ) {
        val transition = rememberInfiniteTransition(label = "breathing-loader")
        // One 2000 ms pulse dips from full size to half, rises to 0.7, dips to half again and
        // returns to 1, so the end matches the start and Restart loops without a jump.
        val surgeOne by transition.animateFloat(
            initialValue = 1.1f,
            targetValue = 1.1f,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = 2000
                    1f at 0 with waveEasing
                    0.5f at 500 with waveEasing
                    0.7f at 1000 with waveEasing
                    0.5f at 1500 with waveEasing
                    1f at 2000 with waveEasing
                },
                repeatMode = RepeatMode.Restart,
            ),
            label = "surge-one",
        )
        // Uses the same curve as surgeOne, but a 500 ms fast-forward start puts it a quarter cycle
        // ahead: at time 0 surgeOne is 1 and surgeTwo is already 0.5, so the two bands never swell
        // together.
        val surgeTwo by transition.animateFloat(
            initialValue = 1.1f,
            targetValue = 1.1f,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = 2000
                    1f at 0 with waveEasing
                    0.5f at 500 with waveEasing
                    0.7f at 1000 with waveEasing
                    0.5f at 1500 with waveEasing
                    1f at 2000 with waveEasing
                },
                repeatMode = RepeatMode.Restart,
                initialStartOffset = StartOffset(500, StartOffsetType.FastForward),
            ),
            label = "surge-two",
        )
        // One full turn every 6000 ms is 60 degrees per second, against 45 for spinTwo. Since 0
        // and 360 degrees look the same, each restart is seamless and the two bands drift apart in
        // angle.
        val spinOne by transition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 6000, easing = LinearEasing),
            ),
            label = "spin-one",
        )
        val spinTwo by transition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 8000, easing = LinearEasing),
            ),
            label = "spin-two",
        )
        // Keyed on the two colors so a gradient is only rebuilt when a color parameter changes,
        // not on every animation frame.
        val topBrush = remember(glowTop, glowBottom) {
            Brush.verticalGradient(listOf(glowTop, glowBottom))
        }
        val darkBrush = remember(mistTop, mistBottom) {
            Brush.verticalGradient(listOf(mistTop, mistBottom))
        }

        if (tint != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(tint),
            )
        }

        // Marks the waves as the content the frost layer below samples and blurs, so they must
        // stay inside this source box.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { clip = true; this.shape = shape }
                .hazeSource(hazeState),
        ) {
            // This is the brighter band: 40 percent of the height, lighter blur and 0.9 alpha,
            // turning and pulsing with the first animation pair.
            FoggyWave(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxSize(),
                brush = topBrush,
                rotation = spinOne,
                scale = surgeOne,
                blurRadius = 5f.dp,
                percent = 40,
                alpha = 0.9f,
            )
            // This darker band is a little taller at 45 percent, with more blur and less alpha,
            // and it is driven by the offset pulse and the slower spin.
            FoggyWave(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxSize(),
                brush = darkBrush,
                rotation = spinTwo,
                scale = surgeTwo,
                blurRadius = 6f.dp,
                percent = 45,
                alpha = 0.8f,
            )
        }

        // This box is empty and only draws the haze over its full area. It uses ultra-thin
        // material with a transparent tint, so the frost comes from the blur of the waves alone.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .hazeChild(
                    state = hazeState,
                    style = HazeMaterials.ultraThin(Color.Transparent),
                    block = { },
                ),
        )

        // Cropped to fill the square and held at 0.3 alpha, the photo stays faint over the frosted
        // waves.
        if (photoUrl != null) {
            AsyncImage(
                model = photoUrl,
                contentDescription = "breathing-loader-photo",
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
                alpha = 0.3f,
            )
        }
    }
}

/**
 * The alpha is applied as a layer over the whole blurred band. Unbounded blur lets the soft edge
 * spread past the canvas, and the parent clip then trims it.
 */
@Composable
private fun FoggyWave(
    modifier: Modifier,
    brush: Brush,
    rotation: Float,
    scale: Float,
    blurRadius: Dp,
    percent: Int,
    alpha: Float,
) {
    // Share of the canvas height covered by the wave
    val fraction = percent / 100f
    // The blur runs after drawing, so the hard rectangle edges become the soft mist.
    Canvas(
        modifier = modifier
            .graphicsLayer { this.alpha = alpha }
            .blur(blurRadius, edgeTreatment = BlurredEdgeTreatment.Unbounded),
        onDraw = {
            withTransform({
                // Both rotate and scale pivot on the center. With a scale of 0.5, the band shrinks
                // toward the middle while it turns.
                rotate(degrees = rotation)
                scale(
                    scaleX = scale,
                    scaleY = scale,
                    pivot = Offset(size.width / 2f, size.height / 2f),
                )
            }) {
                // Fills the bottom share of the canvas. For percent 40 on a 68dp canvas, the top
                // is at 0.6 × 68 = 40.8dp and the height is 27.2dp.
                drawRect(
                    brush = brush,
                    topLeft = Offset(0f, size.height * (1f - fraction)),
                    size = Size(size.width, size.height * fraction),
                )
            }
        },
    )
}

/**
 * Renders with all defaults: tint on, no photo, animations running.
 */
@Preview(name = "通用", showBackground = true)
@Composable
private fun BreathingLoaderPreview() {
    BreathingLoader()
}
