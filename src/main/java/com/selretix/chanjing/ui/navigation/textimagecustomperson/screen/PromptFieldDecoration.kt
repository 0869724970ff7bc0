/*
 * Holds private composables and file-level constants for the prompt input of the text-image custom
 * person screen. The decoration stacks a dimmed placeholder beneath the text field's own content,
 * and the reference helper passes only the state's reference, the mode, both callbacks and the
 * lookahead scope on to ReferenceSourceEntries.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReferenceMode
import kotlin.text.Regex
import unnamed.SharedBoundsTransform

private val borderColor = Color(0xFF171B22)

private val labelColor = Color(0xFFF7F8FA)

private val errorColor = Color(0xFF9EA3AD)

private val accentColor = Color(0xFFD3433E)


/**
 * The opt-in is needed because SheetValue is an experimental Material3 API, and this set leaves
 * out PartiallyExpanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val allowedSheetValues = setOf(SheetValue.Hidden, SheetValue.Expanded)

/**
 * Matches two integer or decimal numbers joined by ':', '/', 'x' or 'X' with optional spaces, so
 * "16:9" yields groups 16 and 9, and "1.5 x 1" yields 1.5 and 1.
 */
private val aspectRatioRegex = Regex("""(\d+(?:\.\d+)?)\s*[:/xX]\s*(\d+(?:\.\d+)?)""")

private val boundsAnimationSpec = SharedBoundsTransform(5)

// Decoration of the prompt field: shows a placeholder while the prompt is blank.
@Composable
private fun promptFieldDecoration(
    state: TextImageCustomPersonState,
    innerTextField: @Composable () -> Unit
) {
    Box {
        // isBlank means a prompt of only spaces still shows the placeholder.
        if (state.prompt.isBlank()) {
            Text(
                text = "描述数字人形象的人物细节、背景与口播姿势",
                color = labelColor.copy(alpha = 0.25f),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
        // Called last so the typed text draws above the placeholder in the Box, and it must run in
        // every case or the field shows no editable text.
        innerTextField()
    }
}

@Composable
private fun promptReferenceEntries(
    mode: TextImageReferenceMode,
    state: TextImageCustomPersonState,
    onSelect: (ReferenceKind) -> Unit,
    onClear: () -> Unit,
    scope: LookaheadScope
) {
    ReferenceSourceEntries(mode, state.reference, onSelect, onClear, scope)
}
