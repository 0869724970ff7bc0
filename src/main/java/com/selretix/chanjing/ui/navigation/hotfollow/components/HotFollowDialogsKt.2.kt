package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

/**
 * Entries are "#AARRGGBB" strings, where the first two hex digits after '#' are alpha.
 */
val colorPalette = listOf(
    "#ffffffff", "#fffffdef", "#fff8cb6e", "#ffff5d5d", "#fffbb972",
    "#fffa75dd", "#ff48ca92", "#ff7c6ced", "#ff27a379", "#ff7193ff",
    "#ff896c52", "#33000000",
)

@Composable
internal fun SubtitleFillPage(
    state: HotFollowSubtitleEditState,
    onBgColorChanged: (String) -> Unit,
) {
    SubtitleColorPalette(
        colorPalette,
        state.backgroundColor,
        onBgColorChanged,
        Modifier.padding(top = 16.dp),
        true,
    )
}

@Composable
private fun SubtitleSliderRow(
    label: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    steps: Int,
    valueText: String,
    onValueChange: (Float) -> Unit,
) {
    // The same source is passed to the Slider, so its press and drag events drive the halo, badge
    // arrow and label lift.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    var isDragged by remember { mutableStateOf(false) }
    // Tracks dragging so the halo and value label react while the thumb is moved.
    LaunchedEffect(interactionSource) {
        // Stop and Cancel both clear the flag, so an interrupted drag doesn't leave the thumb
        // stuck in its active look.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is DragInteraction.Start -> isDragged = true
                is DragInteraction.Stop,
                is DragInteraction.Cancel,
                -> isDragged = false
            }
        }
    }
    // Pressing counts as active before any drag starts, so a plain tap also shows the halo.
    val active = isPressed || isDragged
    // At rest the halo is 18dp, the same as the inner thumb, and has zero alpha. Only when active
    // does it grow to 28dp and show.
    val thumbSize by animateDpAsState(
        targetValue = if (active) 28.dp else 18.dp,
        animationSpec = tween(180),
        label = "hot_follow_subtitle_halo_size",
    )
    val haloAlpha by animateFloatAsState(
        targetValue = if (active) 0.22f else 0f,
        animationSpec = tween(180),
        label = "hot_follow_subtitle_halo_alpha",
    )
    // The value badge rises 6dp higher while active.
    val labelOffsetY by animateDpAsState(
        targetValue = if (active) (-30).dp else (-24).dp,
        animationSpec = tween(180),
        label = "hot_follow_subtitle_label_offset",
    )
    val brand = Color(0xFFFF1969)
    val inactive = Color.White.copy(alpha = 0.14f)
    val thumb = Color.White
    // Fraction of the range the value covers, clamped to 0..1, so it can size the filled track.
    // For example, range 0..100 with value 25 gives 0.25, and value 120 gives 1.
    val percent = ((value - range.start) / (range.endInclusive - range.start)).coerceIn(0f, 1f)
    // Tick colors are transparent so the step markers aren't drawn.
    val sliderColors = SliderDefaults.colors(
        thumbColor = thumb,
        activeTrackColor = brand,
        activeTickColor = Color.Transparent,
        inactiveTrackColor = inactive,
        inactiveTickColor = Color.Transparent,
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A fixed label width keeps stacked slider rows aligned.
        Text(
            text = label,
            modifier = Modifier.width(48.dp),
            style = TextStyle.Default.copy(color = textImportant_F7F8FA, fontSize = 14.sp),
        )
        Spacer(Modifier.width(8.dp))
        // The Slider only ever gets an in-range value, so a stale or out-of-range input can't
        // place the thumb off the track.
        val clampedValue = value.coerceIn(range.start, range.endInclusive)
        // Outgoing values are clamped too. The lambda is rebuilt only when the callback or the
        // range changes.
        val onClampedValueChange: (Float) -> Unit = remember(onValueChange, range) {
            { newValue -> onValueChange(newValue.coerceIn(range.start, range.endInclusive)) }
        }
        Slider(
            value = clampedValue,
            onValueChange = onClampedValueChange,
            modifier = Modifier.weight(1f),
            enabled = true,
            valueRange = range,
            steps = steps,
            interactionSource = interactionSource,
            thumb = {
                Box(contentAlignment = Alignment.TopCenter) {
                    Box(modifier = Modifier.offset(y = labelOffsetY)) {
                        SubtitleSliderValueBadge(
                            text = valueText,
                            showArrow = active,
                        )
                    }
                    Box(
                        modifier = Modifier.offset(y = 5.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(thumbSize)
                                .alpha(haloAlpha)
                                .background(brand, CircleShape),
                        )
                        Box(
                            modifier = Modifier
                                .size(18.dp)
                                .border(4.dp, brand, CircleShape)
                                .background(thumb, CircleShape),
                        )
                    }
                }
            },
            track = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(3.5.dp)
                        .background(inactive, CircleShape),
                ) {
                    // The filled part is sized from percent, which comes from the value passed in.
                    // The fill therefore tracks the caller's value rather than a drag in progress
                    // that the caller hasn't applied.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(percent)
                            .fillMaxHeight()
                            .background(brand, CircleShape),
                    )
                }
            },
            colors = sliderColors,
        )
        Spacer(Modifier.width(16.dp))
        // A minimum width keeps the slider from resizing as the value text changes length.
        Text(
            text = valueText,
            modifier = Modifier.widthIn(min = 40.dp),
            textAlign = TextAlign.End,
            style = TextStyle.Default.copy(color = textImportant_F7F8FA, fontSize = 14.sp),
        )
    }
}
