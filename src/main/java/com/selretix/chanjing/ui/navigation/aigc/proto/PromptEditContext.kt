/*
 * Holds the caret selection plus an optional IME composing span for a prompt edit.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

data class PromptEditContext(
    val selectionStart: Int,
    val selectionEnd: Int,
    val compositionStart: Int? = null,
    val compositionEnd: Int? = null
)
