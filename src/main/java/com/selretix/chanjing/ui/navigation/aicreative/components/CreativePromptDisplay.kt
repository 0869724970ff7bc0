/*
 * Bundles the displayed prompt text with each mention's range in that text and an offset mapping
 * between the original and displayed text.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeMention

data class CreativePromptDisplay(
    val text: AnnotatedString,
    val ranges: Map<CreativeMention, TextRange>,
    val offsetMapping: OffsetMapping,
)
