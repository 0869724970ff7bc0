/*
 * Renders the subtitle text-color tab and turns edit intents into new subtitle edit state.
 * SubtitleTextColorPage reads a HotFollowSubtitleEditState and shows a color palette plus
 * font-size and opacity sliders. It passes each change to caller callbacks and never writes state
 * itself. applySubtitleEditIntent is the reducer: it replaces the MutableState value with an
 * updated copy and clamps numeric fields. For tab selections it notifies onTabSelected only after
 * the new state is stored.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.normalizeColor
import kotlin.math.roundToInt

/**
 * Fixed hex choices offered by the palette; the chosen string goes unchanged to onColorChange.
 */
private val textColorPalette = listOf(
    "#000000",
    "#7E827D",
    "#CDCFCB",
    "#FFFFFF",
    "#FF263E",
    "#FFC800",
    "#00BAA1",
    "#0059CB",
    "#9B00C7",
    "#FFD700",
)

internal val headerTextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W500,
)

@Composable
internal fun SubtitleTextColorPage(
    state: HotFollowSubtitleEditState,
    onColorChange: (String) -> Unit,
    onFontSizeChange: (Float) -> Unit,
    onOpacityChange: (Float) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SubtitleColorPalette(
            colors = textColorPalette,
            selectedColor = state.color,
            onColorSelected = onColorChange,
            modifier = Modifier.padding(top = 12.dp),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Range 32..72 with 39 steps gives 41 slider positions, one per whole size, matching the
        // 32..72 clamp in SetFontSize.
        SubtitleSliderRow(
            label = "字号",
            value = state.fontSize.toFloat(),
            range = 32f..72f,
            steps = 39,
            valueText = state.fontSize.toString(),
            onValueChange = onFontSizeChange,
        )
        Spacer(modifier = Modifier.height(6.dp))
        // State holds opacity as 0.0..1.0 but the slider works in percent: 0.456 shows "46".
        // onOpacityChange receives the 0..100 value, while SetOpacity clamps to 0.0..1.0.
        SubtitleSliderRow(
            label = "透明度",
            value = (state.opacity * 100).toFloat(),
            range = 0f..100f,
            steps = 99,
            valueText = (state.opacity * 100).roundToInt().toString(),
            onValueChange = onOpacityChange,
        )
    }
}

@Composable
internal fun SubtitleTransparentColorChip(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Horizontal padding spaces this chip like the palette entries next to it.
    HotFollowNoneOptionChip(
        selected = selected,
        onClick = onClick,
        modifier = modifier.padding(horizontal = 4.dp),
    )
}

// Applies an edit intent to the subtitle edit state and forwards tab selections.
internal fun applySubtitleEditIntent(
    intent: HotFollowSubtitleEditIntent,
    state: MutableState<HotFollowSubtitleEditState>,
    onTabSelected: (HotFollowSubtitleStyleTab) -> Unit,
) {
    // Every branch copies from this one snapshot.
    val current = state.value
    // Every branch except SetEnabled and SelectTab forces enabled to true, so any style edit
    // switches subtitles on.
    state.value = when (intent) {
        is HotFollowSubtitleEditIntent.SetEnabled -> current.copy(enabled = intent.enabled)
        is HotFollowSubtitleEditIntent.SelectTab -> current.copy(currentTab = intent.tab)
        is HotFollowSubtitleEditIntent.SelectPreset -> {
            val preset = intent.preset
            // A preset resets font size to the config default and opacity to full. Stroke width is
            // clamped, so 60 becomes 50, and the background is normalized while the text color is
            // kept as given.
            current.copy(
                enabled = true,
                fontSize = HotFollowSubtitleConfig().fontSize,
                color = preset.color,
                opacity = 1.0,
                strokeColor = preset.strokeColor,
                strokeWidth = preset.strokeWidth.coerceIn(0, 50),
                backgroundColor = normalizeColor(preset.backgroundColor),
            )
        }
        is HotFollowSubtitleEditIntent.SetFontSize -> current.copy(enabled = true, fontSize = intent.fontSize.coerceIn(32, 72))
        is HotFollowSubtitleEditIntent.SetOpacity -> current.copy(enabled = true, opacity = intent.opacity.coerceIn(0.0, 1.0))
        is HotFollowSubtitleEditIntent.SetTextColor -> current.copy(enabled = true, color = intent.color)
        is HotFollowSubtitleEditIntent.SetStrokeColor -> current.copy(enabled = true, strokeColor = normalizeColor(intent.color))
        is HotFollowSubtitleEditIntent.SetStrokeWidth -> current.copy(enabled = true, strokeWidth = intent.strokeWidth.coerceIn(0, 50))
        is HotFollowSubtitleEditIntent.SetBackgroundColor -> current.copy(enabled = true, backgroundColor = normalizeColor(intent.color))
    }
    // This runs after the state write, so the listener already sees the new currentTab.
    if (intent is HotFollowSubtitleEditIntent.SelectTab) {
        onTabSelected(intent.tab)
    }
}
