/*
 * Draws a video seek bar as a Material 3 slider whose value is the fraction position/duration, and
 * turns user moves back into positions in the same units as duration. The caller owns both
 * position and dragging. Each recomposition pushes the new fraction into a remembered SliderState,
 * onSeek fires on each value change, and onSeekFinished fires when the gesture ends. The dragging
 * flag switches the look: while it is true the track grows thicker and a round thumb appears, and
 * otherwise the track stays thin with no thumb.
 */
package com.selretix.chanjing.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 专为视频设计的 M3 Slider。
 * 支持：禁用自定义会导致点击失效的 interactionSource。
 */
@Composable
fun CustomVideoSlider(
    position: Long,
    duration: Long,
    dragging: Boolean,
    onSeek: (Long) -> Unit,
    onSeekFinished: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    inactiveTrackColor: Color = Color.White.copy(alpha = 0.3f)
) {
    // Zero duration gives 0 instead of dividing by zero. coerceIn clamps the rest: a position of
    // 9000 with a duration of 8000 gives 1f, and a negative position gives 0f.
    val progress = if (duration == 0L) 0f else (position.toFloat() / duration.toFloat()).coerceIn(0f, 1f)

    // 拖动时横条随动画变粗
    val animatedHeight by animateDpAsState(
        targetValue = if (dragging) 6.dp else 2.dp,
        animationSpec = tween(durationMillis = 200),
        label = "track_height"
    )

    Box(modifier = modifier) {
        // The value range is 0..1, so the slider value is a fraction, and multiplying it by
        // duration gives the seek position: 0.25 of 8000 seeks to 2000. With zero duration every
        // seek is 0.
        // The slider's state follows progress on every composition.
        val state = remember { SliderState() }
        // Assigning outside remember ties the slider to the caller's position. When playback
        // advances, or when the caller applies an onSeek value, the slider updates on the next
        // composition.
        state.value = progress
        Slider(
            state = state,
            onValueChange = { newValue: Float ->
                onSeek((newValue * duration).toLong())
            },
            // 调整为 Box 填充，并确保在 Box 底部
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .padding(0.dp),
            enabled = enabled,
            onValueChangeFinished = onSeekFinished,
            colors = SliderDefaults.colors(
                thumbColor = Color.White,
                activeTrackColor = Color.White,
                inactiveTrackColor = if (dragging) Color.White.copy(alpha = 0.3f) else inactiveTrackColor
            ),
            thumb = { sliderState: SliderState ->
                if (dragging) {
                    // A 16dp white circle with a soft shadow, drawn only while dragging.
                    // RoundedCornerShape(50) rounds the corners by 50 percent, which makes the
                    // square a circle.
                    Box(
                        modifier = Modifier
                            .shadow(2.dp, RoundedCornerShape(50), ambientColor = Color.White.copy(alpha = 0.25f))
                            .clip(RoundedCornerShape(50))
                            .background(Color.White)
                            .size(width = 16.dp, height = 16.dp)
                    )
                } else {
                    // 平时没有任何滑块色块
                    Box(modifier = Modifier)
                }
            },
            track = { sliderState ->
                // 轨道高度随拖动在 2dp 与 6dp 之间动画
                val trackHeight = animatedHeight
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(trackHeight)
                        .background(if (dragging) Color.White.copy(alpha = 0.3f) else inactiveTrackColor)
                ) {
                    // The fill width comes from progress, not from sliderState. During a drag, the
                    // white part therefore moves only as far as the caller feeds the new position
                    // back.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(progress)
                            .background(Color.White)
                    )
                }
            },
        )
    }
}
