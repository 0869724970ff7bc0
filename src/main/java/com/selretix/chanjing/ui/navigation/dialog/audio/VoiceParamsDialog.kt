/*
 * Shows a bottom panel where the user tunes speech speed, pitch and volume for a voice, and passes
 * the chosen values to itf.onParamsChange only when the confirm button is tapped.
 * VoiceParamsDialog keeps the three values as local Compose state, seeded and clamped from check,
 * and asks VoiceParamsFragment.buildParamConfigs for the pitch range, pitch step and the enable
 * flags. Each value is drawn by one ParamSliderRow, which never keeps a value of its own: it
 * reports moves through onValueChange, and the dialog's state flows back in as value on the next
 * recomposition. The reset control writes defaults into the same state, so the sliders follow it
 * through that path.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.entity.editor.EditorAudioManModel
import com.selretix.chanjing.nav.VoiceParamsCheck
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.fragment.editor.ParamConfigs
import com.selretix.chanjing.ui.fragment.editor.VoiceParamsFragment

import java.util.Locale

import kotlin.math.roundToInt

/**
 * Renders the panel from check and reports confirmed values through itf; edits made before
 * confirming stay inside this composable's remembered state.
 */
@Composable
fun VoiceParamsDialog(check: VoiceParamsCheck, itf: AudioParamsDialogItf) {
    // Remembered per isDarkTheme, so switching theme picks the other appearance set without
    // rebuilding anything else.
    val appearance = remember(check.isDarkTheme) {
        if (check.isDarkTheme) DarkAppearance else LightAppearance
    }.voiceParams
    // Rebuilt only when type, lang or ttsType change; the resulting configs decide the pitch
    // bounds and step and whether speed and pitch can be edited.
    val configs = remember(check.type, check.lang, check.ttsType) {
        VoiceParamsFragment.buildParamConfigs(
            EditorAudioManModel(
                type = check.type,
                lang = check.lang,
                ttsType = check.ttsType,
            )
        )
    }
    // Keyed on check.speed, so a new incoming speed discards local edits; out-of-range input is
    // clamped, e.g. 3.0 becomes 2.0 and 0.2 becomes 0.5.
    val speed = remember(check.speed) { mutableFloatStateOf(check.speed.coerceIn(0.5f, 2f)) }
    // Also keyed on the pitch bounds, so if the configs change the local pitch is reseeded and
    // clamped into the new range.
    val pitch = remember(check.pitch, configs.pitch.min, configs.pitch.max) {
        mutableFloatStateOf(check.pitch.coerceIn(configs.pitch.min, configs.pitch.max))
    }
    // Volume is held as an integer from 0 to 100; for example 120 from check is shown as 100.
    val volume = remember(check.volume) {
        mutableIntStateOf(check.volume.coerceIn(0, 100))
    }

    // Background is applied before navigationBarsPadding, so the panel colour reaches under the
    // navigation bar while its content sits above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(appearance.panelBackground)
            .navigationBarsPadding()
            .padding(top = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header stacks three children in one Box, aligned start, center and end, so the title
        // stays centred whatever the widths of the two controls.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The whole pill is clickable with the same reset as the icon, so tapping the label
            // text also resets; taps on the icon are taken by the IconButton's throttled handler
            // instead.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clip(RoundedCornerShape(999.dp))
                    .clickable(
                        onClick = {
                            speed.floatValue = 1f
                            pitch.floatValue = 0f.coerceIn(configs.pitch.min, configs.pitch.max)
                            volume.intValue = 100
                        },
                    )
                    .padding(end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = rememberThrottleClick {
                        speed.floatValue = 1f
                        // Pitch resets to 0 only when 0 lies inside the configured range; with
                        // bounds of 1 to 5 it would reset to 1.
                        pitch.floatValue = 0f.coerceIn(configs.pitch.min, configs.pitch.max)
                        volume.intValue = 100
                    },
                    modifier = Modifier.size(32.dp)
                ) {
                    // Reset icon is tinted with the secondary colour, matching its label.
                    resetIcon(appearance)
                }
                Text(
                    text = "重置",
                    color = appearance.secondary,
                    fontSize = 14.sp
                )
            }
            // Title is aligned to the centre of the header Box, independent of the side controls.
            Text(
                text = "调整参数",
                modifier = Modifier.align(Alignment.Center),
                color = appearance.title,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            IconButton(
                onClick = rememberThrottleClick {
                    // Sends the current local values as they are; speed and volume are already
                    // clamped, and pitch stays within the slider range.
                    itf.onParamsChange(speed.floatValue, pitch.floatValue, volume.intValue)
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(32.dp)
            ) {
                confirmIcon(appearance)
            }
        }
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            // Speed row: 14 steps give 16 positions across 0.5 to 2, i.e. increments of 0.1, and
            // the label shows one decimal with an X suffix, e.g. 1.0X.
            ParamSliderRow(
                label = "语速",
                value = speed.floatValue,
                valueText = String.format(Locale.CHINA, "%.1fX", speed.floatValue),
                range = 0.5f..2f,
                steps = (15f.roundToInt() - 1).coerceAtLeast(0),
                enabled = configs.speed.enable,
                textColor = appearance.title,
                valueColor = appearance.secondary,
                haloColor = appearance.sliderActiveTrack,
                trackColor = appearance.sliderInactiveTrack,
                thumbColor = appearance.sliderThumb,
                onValueChange = { speed.floatValue = it },
            )
            Spacer(Modifier.height(32.dp))
            // Pitch row: whole values print without decimals, e.g. -2.0 shows as -2, others with
            // one decimal, e.g. 1.5. Steps are span divided by step minus one, e.g. -10 to 10 with
            // step 1 gives 19 steps and 21 positions; a non-positive step or empty range falls
            // back to 0 steps, a continuous slider.
            ParamSliderRow(
                label = "语调",
                value = pitch.floatValue,
                valueText = if (pitch.floatValue % 1f == 0f) pitch.floatValue.roundToInt()
                    .toString() else String.format(Locale.US, "%.1f", pitch.floatValue),
                range = configs.pitch.min..configs.pitch.max,
                steps = if (configs.pitch.step <= 0f || configs.pitch.max <= configs.pitch.min) 0
                else (((configs.pitch.max - configs.pitch.min) / configs.pitch.step).roundToInt() - 1)
                    .coerceAtLeast(0),
                enabled = configs.pitch.enable,
                textColor = appearance.title,
                valueColor = appearance.secondary,
                haloColor = appearance.sliderActiveTrack,
                trackColor = appearance.sliderInactiveTrack,
                thumbColor = appearance.sliderThumb,
                onValueChange = { pitch.floatValue = it },
            )
            Spacer(Modifier.height(32.dp))
            // Volume row is always enabled; 99 steps over 0 to 100 give 101 integer positions, and
            // onValueChange rounds the float back to an Int.
            ParamSliderRow(
                label = "音量",
                value = volume.intValue.toFloat(),
                valueText = volume.intValue.toString(),
                range = 0f..100f,
                steps = 99,
                enabled = true,
                textColor = appearance.title,
                valueColor = appearance.secondary,
                haloColor = appearance.sliderActiveTrack,
                trackColor = appearance.sliderInactiveTrack,
                thumbColor = appearance.sliderThumb,
                onValueChange = { volume.intValue = it.roundToInt() },
            )
        }
    }
}

/**
 * Confirm glyph, tinted with the title colour so it stands out from the secondary-coloured reset
 * control.
 */
@Composable
private fun confirmIcon(appearance: AudioVoiceParamsAppearance) = Icon(
    painter = painterResource(R.drawable.icon_option_tick),
    contentDescription = "确认",
    modifier = Modifier.size(20.dp),
    tint = appearance.title,
)

/**
 * Reset glyph used inside the header's reset IconButton.
 */
@Composable
private fun resetIcon(appearance: AudioVoiceParamsAppearance) = Icon(
    painter = painterResource(R.drawable.icon_avatar_clip_reset),
    contentDescription = "重置",
    modifier = Modifier.size(20.dp),
    tint = appearance.secondary,
)

/**
 * Draws a labelled slider with a custom track, a halo that grows around the thumb and a value
 * bubble while the thumb is held; value and valueText always come from the caller.
 */
@Composable
private fun ParamSliderRow(
    label: String,
    value: Float,
    valueText: String,
    range: ClosedFloatingPointRange<Float>,
    steps: Int,
    enabled: Boolean,
    textColor: Color,
    valueColor: Color,
    haloColor: Color,
    trackColor: Color,
    thumbColor: Color,
    onValueChange: (Float) -> Unit,
) {
    // One interaction source is shared by the Slider and the drawn Thumb, so presses and drags on
    // either feed the same press and drag state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Drags are tracked separately because collectIsPressedAsState only reflects press
    // interactions; a drag that began from the track would otherwise not show the bubble.
    var isDragged by remember { mutableStateOf(false) }
    // Keyed on the remembered source, so the collector is started once per row and runs for as
    // long as the row is composed.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is DragInteraction.Start -> {
                    isDragged = true
                }

                is DragInteraction.Stop,
                is DragInteraction.Cancel -> {
                    isDragged = false
                }
            }
        }
    }
    // A disabled slider never shows the halo or bubble, even if it receives touch interactions.
    val showBubbleVisual = enabled && (isPressed || isDragged)
    // Halo grows from 18dp to 28dp over 180ms while held and shrinks back on release.
    val thumbSize by animateDpAsState(
        targetValue = if (showBubbleVisual) 28.dp else 18.dp,
        animationSpec = tween(durationMillis = 180),
        label = "voice_param_halo_size",
    )
    val haloAlpha by animateFloatAsState(
        targetValue = if (showBubbleVisual) 0.22f else 0f,
        animationSpec = tween(durationMillis = 180),
        label = "voice_param_halo_alpha",
    )
    // Bubble rises from -24dp to -30dp as it appears; since it is only composed while held, it
    // disappears at once on release rather than sliding back.
    val bubbleOffsetY by animateDpAsState(
        targetValue = if (showBubbleVisual) (-30).dp else (-24).dp,
        animationSpec = tween(durationMillis = 180),
        label = "voice_param_label_offset",
    )
    // Fraction of the range filled by the active track, e.g. speed 1.25 in 0.5 to 2 gives 0.5.
    val progress = ((value - range.start) / (range.endInclusive - range.start)).coerceIn(0f, 1f)
    // Tick colours are transparent so step marks are hidden; when disabled, the active track uses
    // the inactive colour and the thumb drops to 30% alpha.
    val sliderColors = SliderDefaults.colors(
        thumbColor = thumbColor,
        activeTrackColor = haloColor,
        inactiveTrackColor = trackColor,
        activeTickColor = Color.Transparent,
        inactiveTickColor = Color.Transparent,
        disabledThumbColor = thumbColor.copy(alpha = 0.3f),
        disabledActiveTrackColor = trackColor,
        disabledInactiveTrackColor = trackColor,
    )

    // The whole row is dimmed to 40% when disabled, on top of the disabled slider colours.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.4f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = textColor,
            fontSize = 14.sp
        )
        Spacer(Modifier.width(16.dp))
        // Recreated only when steps or range change; the value passed here is used only at
        // creation.
        val sliderState = remember(steps, range) { SliderState(value, steps, range) }
        // Copies the caller's value into the slider after every successful composition, so changes
        // made outside the slider, such as reset, move the thumb too.
        SideEffect { sliderState.value = value }
        // Moves are reported only through onValueChange; the caller updates its state and the new
        // value returns through value and the SideEffect above.
        Slider(
            state = sliderState,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            colors = sliderColors,
            interactionSource = interactionSource,
            thumb = {
                Box(
                    modifier = Modifier.size(32.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Halo circle centred in a fixed 32dp box behind the thumb, invisible at rest
                    // because its alpha animates to 0.
                    Box(
                        modifier = Modifier
                            .size(thumbSize)
                            .clip(CircleShape)
                            .background(haloColor.copy(alpha = haloAlpha)),
                    )
                    // Value bubble above the thumb while it is pressed or dragged
                    if (showBubbleVisual) {
                        // White text on a near-transparent white pill, at least 40dp wide, pinned
                        // to the top of the thumb box and shifted up by the animated offset.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .offset(y = bubbleOffsetY)
                                .widthIn(min = 40.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.White.copy(alpha = 0.06f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = valueText,
                                color = Color.White,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Normal,
                                overflow = TextOverflow.Visible,
                                maxLines = 1,
                            )
                        }                    }
                    // The visible 16dp thumb is drawn last, so it sits above the halo and the
                    // bubble's origin.
                    SliderDefaults.Thumb(
                        interactionSource = interactionSource,
                        modifier = Modifier
                            .shadow(
                                elevation = 2.dp,
                                shape = RoundedCornerShape(50),
                                clip = false,
                                ambientColor = Color.White.copy(alpha = 0.25f),
                            )
                            .clip(RoundedCornerShape(50))
                            .background(thumbColor)
                            .size(16.dp, 16.dp),
                        colors = sliderColors,
                        enabled = enabled,
                    )
                }
            },
            track = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(RoundedCornerShape(50))
                        .background(trackColor),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Active part of the track, filled to the progress fraction; disabled rows
                    // draw it in the inactive colour so the bar looks uniform.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(progress)
                            .height(4.dp)
                            .clip(RoundedCornerShape(50))
                            .background(if (enabled) haloColor else trackColor),
                    )
                }
            },
        )
        Spacer(Modifier.width(16.dp))
        // Minimum width of 36dp reduces slider width changes as the value text changes length;
        // disabled rows show it in valueColor.
        Text(
            text = valueText,
            color = if (enabled) textColor else valueColor,
            fontSize = 14.sp,
            textAlign = TextAlign.End,
            modifier = Modifier.widthIn(min = 36.dp)
        )
    }
}
