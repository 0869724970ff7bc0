/*
 * Compose bottom sheets for choosing video resolution and editing subtitle style. The resolution
 * sheet lists two fixed options and passes the tapped label to the caller. The subtitle sheet
 * copies the incoming config into a local, clamped edit state, works out which style preset (if
 * any) that state matches, and on confirm rebuilds a config from the edit state. The border helper
 * outlines the selected "none" option.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HOT_FOLLOW_SUBTITLE_STYLE_PRESETS
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.normalizeColor
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA

/**
 * Draws a light outer border with a dark border inset just inside it. The inner corner radius
 * shrinks by the stroke width and is clamped at zero, so a radius of 8dp gives 6.7dp inside and
 * 1dp gives 0dp.
 */
@Composable
internal fun HotFollowNoneOptionSelectedBorder(
    show: Boolean,
    radius: Dp
) {
    if (!show) return
    Box(
        modifier = Modifier
            .fillMaxSize()
            .border(1.3.dp, TextImportant_F7F8FA, RoundedCornerShape(radius)),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(1.3.dp)
                .border(
                    width = 1.3.dp,
                    color = Background_080C14,
                    shape = RoundedCornerShape((radius - 1.3.dp).coerceAtLeast(0.dp))
                )
        )
    }
}

@Composable
fun HotFollowResolutionDialog(
    visible: Boolean,
    selected: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Nothing is composed while hidden, so the sheet's contents leave composition when it closes.
    if (!visible) return
    HotFollowBottomSheetScaffold("分辨率", onDismiss) {
        // Highlighting uses an exact label match, so a selected value such as "720p" highlights
        // neither row.
        listOf("720P" to "生成更快，适合日常预览", "1080P" to "画质更清晰，适合正式发布").forEach { (label, desc) ->
            ResolutionOptionRow(label, desc, label == selected, { onSelect(label) })
        }
    }
}

@Composable
fun HotFollowSubtitleDialog(
    visible: Boolean,
    enabled: Boolean,
    config: HotFollowSubtitleConfig,
    tab: HotFollowSubtitleStyleTab,
    onDismiss: () -> Unit,
    onTabChange: (HotFollowSubtitleStyleTab) -> Unit,
    onConfirm: (Boolean, HotFollowSubtitleConfig) -> Unit
) {
    if (!visible) return
    val presets = remember { HOT_FOLLOW_SUBTITLE_STYLE_PRESETS }
    // Keyed on enabled and config, so new values from the caller discard local edits, while a tab
    // change alone keeps them. Values are clamped on entry: a font size of 80 becomes 72 and an
    // opacity of 1.5 becomes 1.0.
    val editState = remember(enabled, config) {
        mutableStateOf(
            HotFollowSubtitleEditState(
                enabled,
                tab,
                config.fontSize.coerceIn(32, 72),
                config.color.normalizeColor(),
                config.opacity.coerceIn(0.0, 1.0),
                config.strokeColor.normalizeColor(),
                config.strokeWidth.coerceIn(0, 50),
                config.backgroundColor.normalizeColor()
            )
        )
    }
    // Index of the preset matching the current style, or -1 when none matches
    val presetIndex = remember(editState.value, presets) {
        val state = editState.value
        // Only an enabled state at full opacity and the default font size can match a preset;
        // anything else counts as custom.
        if (!state.enabled || state.opacity != 1.0 || state.fontSize != HotFollowSubtitleConfig().fontSize) {
            -1
        } else {
            val normalizedStroke = state.strokeWidth.coerceAtLeast(0)
            // With zero stroke width, both sides compare as transparent, so a stroke colour left
            // over from an earlier edit doesn't break a preset match.
            val strokeColor = if (normalizedStroke == 0) "#00000000" else state.strokeColor.normalizeColor()
            presets.indexOfFirst { preset ->
                preset.color.normalizeColor() == state.color.normalizeColor() &&
                    (if (preset.strokeWidth.coerceAtLeast(0) == 0) "#00000000" else preset.strokeColor.normalizeColor()) == strokeColor &&
                    preset.strokeWidth.coerceAtLeast(0) == normalizedStroke &&
                    preset.backgroundColor.normalizeColor() == state.backgroundColor.normalizeColor()
            }
        }
    }
    val isCustom = editState.value.enabled && presetIndex == -1
    // Produces "disabled", "custom" or "preset_" plus the index, for example "preset_2".
    val selectedSubtitleId = remember(editState.value.enabled, isCustom, presetIndex) {
        when {
            !editState.value.enabled -> "disabled"
            isCustom -> "custom"
            presetIndex >= 0 -> "preset_" + presetIndex
            else -> null
        }
    }
    // Reads editState when invoked, so confirm sends the latest edits; the tab is not part of the
    // result.
    val onConfirmState = remember(editState, onConfirm) {
        {
            val state = editState.value
            onConfirm(
                state.enabled,
                HotFollowSubtitleConfig(
                    state.fontSize,
                    state.color,
                    state.opacity,
                    state.strokeColor,
                    state.strokeWidth,
                    state.backgroundColor
                )
            )
        }
    }
    HotFollowSubtitleEditorSheet(
        onDismiss,
        onConfirmState
    ) {
        // Receives the mutable state holder itself, so the content writes edits straight into it
        // and the preset match above recomputes.
        HotFollowSubtitleDialogContent(
            isCustom,
            presetIndex,
            selectedSubtitleId,
            presets,
            editState,
            onTabChange
        )
    }
}
