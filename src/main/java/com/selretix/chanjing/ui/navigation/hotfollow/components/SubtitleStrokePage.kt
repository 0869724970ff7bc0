/*
 * Compose pieces for editing a subtitle stroke: a page that puts a color palette above a width
 * slider, a small selectable style card around a preview, and a slider row with a hand-drawn track
 * and thumb. Data flows one way: the page reads `state.strokeColor` and `state.strokeWidth`, and
 * user input goes back out through `onColorSelected` and `onWidthChange`. The slider row keeps no
 * value of its own, because each recomposition writes the incoming `value` into its `SliderState`.
 * A drag therefore only sticks if the caller updates the state it passes back in. Press and drag
 * feedback comes from one shared interaction source that drives three animated values.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textSecondary_AFB5BE

/**
 * Stateless page: both controls show whatever `state` holds and report changes through the
 * callbacks without changing anything locally.
 */
@Composable
internal fun SubtitleStrokePage(
    state: HotFollowSubtitleEditState,
    onColorSelected: (String) -> Unit,
    onWidthChange: (Float) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // The arguments are positional: the palette, the selected color from the state, the
        // selection callback, and a top margin.
        SubtitleColorPalette(
            colorPalette,
            state.strokeColor,
            onColorSelected,
            Modifier.padding(top = 16.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A range of 0..50 with 49 steps gives 49 stops between the two ends, so the slider snaps
        // to 51 positions one unit apart (0, 1, ..., 50).
        SubtitleSliderRow(
            label = "粗细",
            value = state.strokeWidth.toFloat(),
            range = 0f..50f,
            steps = 49,
            valueText = state.strokeWidth.toString(),
            onValueChange = onWidthChange
        )
    }
}

/**
 * A 32dp tile that shows a style preview and gets a border when selected.
 */
@Composable
internal fun SubtitleStyleCard(
    config: HotFollowSubtitleConfig,
    selected: Boolean,
    modifier: Modifier = Modifier,
    previewScale: Float = 1f,
    onClick: () -> Unit
) {
    // Padding comes before size, so the tile takes 48x32dp in total and only the inner 32dp clips
    // and reacts to clicks. The unselected border is transparent rather than absent, so a change
    // in selection never changes the layout.
    Box(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .size(32.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(
                1.dp,
                if (selected) textImportant_F7F8FA else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // At 28dp the preview leaves 2dp on each side inside the 32dp tile, which keeps it clear
        // of the 1dp border.
        HotFollowSubtitleStylePreview(
            config,
            Modifier.size(28.dp),
            previewScale
        )
    }
}

/**
 * A label, a slider and a trailing gap. The custom thumb grows a halo and shows a value bubble
 * while it is pressed or dragged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SubtitleSliderRow(
    label: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    steps: Int,
    valueText: String,
    onValueChange: (Float) -> Unit
) {
    // The slider and the inner `SliderDefaults.Thumb` get this same source, so the pressed and
    // dragged flags read below reflect the slider's own gestures.
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    val dragging by source.collectIsDraggedAsState()
    val showLabel = pressed || dragging
    // Dragging takes priority over pressing. Dragging gives a 32dp halo at 0.24 alpha with the
    // bubble at -40dp, pressing alone gives 28dp, 0.16 and -32dp, and idle gives 16dp, 0 alpha and
    // -4dp.
    val targetThumbSize = if (dragging) 32f else if (pressed) 28f else 16f
    val targetAlpha = if (dragging) 0.24f else if (pressed) 0.16f else 0f
    val targetLabelOffset = if (dragging) (-40f) else if (pressed) (-32f) else (-4f)
    // All three animations use the same 120 ms tween so the halo and the bubble move together.
    val thumbSize = animateDpAsState(
        targetValue = targetThumbSize.dp,
        animationSpec = tween(durationMillis = 120),
        label = "subtitle_thumb_size"
    )
    val alpha = animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(durationMillis = 120),
        label = "subtitle_thumb_alpha"
    )
    val labelOffsetY = animateDpAsState(
        targetValue = targetLabelOffset.dp,
        animationSpec = tween(durationMillis = 120),
        label = "subtitle_thumb_label_offset"
    )
    val trackColor = Color.White.copy(alpha = 0.12f)
    val activeColor = textImportant_F7F8FA
    val haloColor = Color.White
    // The share of the track to fill. For example, value 25 in 0..50 gives 0.5. The value is
    // clamped to 0..1 so a value outside the range cannot push the fill past the track.
    val fraction = ((value - range.start) / (range.endInclusive - range.start))
        .coerceIn(0f, 1f)
    // The custom track ignores these colors; the thumb dot below uses them.
    val colors = SliderDefaults.colors(
        thumbColor = textImportant_F7F8FA,
        activeTrackColor = textImportant_F7F8FA,
        inactiveTrackColor = Color.White.copy(alpha = 0.12f),
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodySmall,
            color = textSecondary_AFB5BE,
            modifier = Modifier.width(72.dp)
        )
        // material3 1.5 takes custom thumb and track only with a SliderState; it follows value.
        val sliderState = remember(range, steps) { SliderState(value, steps, range) }
        // This runs on every recomposition, so the state always shows the caller's value. Keying
        // `remember` on `range` and `steps` builds a new state when either of them changes.
        sliderState.value = value
        Slider(
            state = sliderState,
            onValueChange = onValueChange,
            enabled = true,
            interactionSource = source,
            modifier = Modifier
                .weight(1f)
                .height(32.dp),
            colors = colors,
            track = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(RoundedCornerShape(50))
                        .background(trackColor)
                ) {
                    // The active bar is `fraction` of the track's width, so at 0.5 it covers the
                    // left half.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(fraction)
                            .height(4.dp)
                            .clip(RoundedCornerShape(50))
                            .background(activeColor)
                    )
                }
            },
            thumb = {
                // 自绘拇指：底部光晕圆、数值气泡和滑块点
                Box(
                    modifier = Modifier.size(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The halo is drawn first so it sits behind the bubble and the dot. The 32dp
                    // outer box matches the largest halo size, so the halo is never cut off.
                    Box(
                        modifier = Modifier
                            .size(thumbSize.value)
                            .clip(CircleShape)
                            .background(haloColor.copy(alpha = alpha.value))
                    )

                    // The bubble is only in the composition while the slider is pressed or
                    // dragged. It hangs from the top center, and its negative offset lifts it
                    // above the thumb.
                    if (showLabel) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .offset(y = labelOffsetY.value)
                                .widthIn(min = 34.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.White.copy(alpha = 0.08f)),
                            contentAlignment = Alignment.Center
                        ) {
                            // Without wrapping and with visible overflow, a value text wider than
                            // the 34dp minimum spills past the bubble instead of being cut or
                            // broken onto two lines.
                            Text(
                                text = valueText,
                                style = TextStyle(color = textImportant_F7F8FA, fontSize = 11.sp),
                                softWrap = false,
                                maxLines = 1,
                                overflow = TextOverflow.Visible
                            )
                        }
                    }

                    // The 16dp dot matches the idle halo size, and at rest the halo's alpha is 0,
                    // so only the dot shows.
                    SliderDefaults.Thumb(
                        interactionSource = source,
                        modifier = Modifier
                            .shadow(
                                elevation = 2.dp,
                                shape = RoundedCornerShape(50),
                                clip = false,
                                ambientColor = Color.White.copy(alpha = 0.25f)
                            )
                            .clip(RoundedCornerShape(50))
                            .background(activeColor)
                            .size(16.dp),
                        colors = colors,
                        enabled = true
                    )
                }
            }
        )
        // A fixed gap that keeps the slider's right end 42dp from the edge of the row.
        Spacer(modifier = Modifier.width(42.dp))
    }
}
