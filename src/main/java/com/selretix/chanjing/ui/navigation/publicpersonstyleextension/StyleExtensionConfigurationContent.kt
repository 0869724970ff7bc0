/*
 * Builds the style-extension configuration area as one column: an optional text/reference mode
 * switch, then either a reference-image panel with a hint or a prompt panel, and always a price
 * notice at the end. Every interactive control receives the negation of state.submitBusy, so input
 * is locked while a submission is running. Which panel appears depends only on
 * state.needsReference; the hint depends on state.selectedAbility. All user actions go up through
 * the callback parameters, and nothing here changes state directly.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.navigation.aigc.components.CreationPriceNotice
import com.selretix.chanjing.ui.theme.textAuxiliary_75787E
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4
import unnamed.UiHelpers

/**
 * Passes the raw Dp number to the helper as a plain float, so 12.dp is passed as 12f.
 */
private fun Modifier.clipRounded(radius: Dp): Modifier {
    return UiHelpers.clipRounded(this, radius.value)
}

@Composable
internal fun ConfigurationContent(
    state: StyleExtensionState,
    contentWidth: Dp,
    onInputModeSelected: (StyleExtensionInputMode) -> Unit,
    onPromptChanged: (String) -> String,
    onPromptAction: () -> Unit,
    onReferenceAction: () -> Unit,
    onReferenceRemove: () -> Unit,
    onPriceNoticeAction: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The face ability always works from a reference photo, so it has no mode switch.
        if (state.selectedAbility != StyleExtensionAbility.FACE) {
            // The enabled flag is !submitBusy, so tapping a segment does nothing while busy.
            InputModeSegmentedControl(state.inputMode, !state.submitBusy, onInputModeSelected)
            Spacer(Modifier.height(12.dp))
        }
        // Exactly one of the reference branch and the prompt branch is composed; needsReference
        // alone decides which.
        if (state.needsReference) {
            ReferencePanel(
                state.reference,
                contentWidth,
                !state.submitBusy,
                onReferenceAction,
                onReferenceRemove
            )
            Spacer(Modifier.height(10.dp))
            // The hint is picked per ability, so the same panel can show different guidance for
            // face, clothes and background.
            val hint = when (state.selectedAbility) {
                StyleExtensionAbility.FACE ->
                    "\u8bf7\u4e0a\u4f20\u6e05\u6670\u3001\u65e0\u906e\u6321\u7684\u5355\u4eba\u6b63\u9762\u7167"
                StyleExtensionAbility.CLOTHES ->
                    "\u4e0a\u4f20\u670d\u88c5\u53c2\u8003\u56fe\uff0c\u751f\u6210\u6548\u679c\u5c06\u53c2\u8003\u5176\u6b3e\u5f0f"
                StyleExtensionAbility.BACKGROUND ->
                    "\u4e0a\u4f20\u573a\u666f\u53c2\u8003\u56fe\uff0c\u751f\u6210\u6548\u679c\u5c06\u53c2\u8003\u5176\u73af\u5883"
                else -> ""
            }
            // With maxLines 2 and ellipsis, a hint longer than two lines is cut off with an
            // ellipsis rather than pushing the price notice down.
            Text(
                hint,
                color = textAuxiliary_75787E,
                fontSize = 12.sp,
                letterSpacing = 0.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        } else {
            PromptPanel(state, contentWidth, onPromptChanged, onPromptAction, !state.submitBusy)
        }
        // Sits outside the if/else, so the price notice shows under either panel.
        CreationPriceNotice(state.price, onPriceNoticeAction)
    }
}

@Composable
private fun InputModeSegmentedControl(
    mode: StyleExtensionInputMode,
    enabled: Boolean,
    onModeSelected: (StyleExtensionInputMode) -> Unit
) {
    // The 44dp track minus 4dp padding on top and bottom leaves 36dp of height for each segment.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clipRounded(12.dp)
            .background(segmentTrackColor)
            .padding(4.dp)
    ) {
        // The list order sets the left-to-right order of the segments, with TEXT first; adding a
        // pair adds a segment.
        listOf(
            StyleExtensionInputMode.TEXT to "\u6587\u5b57\u63cf\u8ff0",
            StyleExtensionInputMode.REFERENCE to "\u53c2\u8003\u56fe"
        ).forEach { (option, label) ->
            val isSelected = mode == option
            // Each segment takes weight 1f, so the two segments split the track width equally.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clipRounded(9.dp)
                    .background(if (isSelected) Color.White.copy(alpha = 0.16f) else Color.Transparent)
                    .clickable(enabled = enabled, role = Role.Tab) { onModeSelected(option) }
                    .semantics { selected = mode == option },
                contentAlignment = Alignment.Center
            ) {
                // The selected segment uses the brighter colour and SemiBold, and the other uses
                // the dimmer colour and Normal weight.
                Text(
                    label,
                    color = if (isSelected) textImportant_F7F8FA else textNextEmphasis_C9CDD4,
                    fontSize = 12.sp,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    letterSpacing = 0.sp
                )
            }
        }
    }
}
