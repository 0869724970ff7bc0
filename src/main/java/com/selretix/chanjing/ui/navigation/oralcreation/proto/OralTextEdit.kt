/*
 * Result of limitText: the normalized, possibly cut value, its grapheme count, and whether text
 * was cut. The count is -1 during IME composition.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.proto

import androidx.compose.ui.text.input.TextFieldValue

data class OralTextEdit(
    val value: TextFieldValue,
    val count: Int,
    val truncated: Boolean,
)
