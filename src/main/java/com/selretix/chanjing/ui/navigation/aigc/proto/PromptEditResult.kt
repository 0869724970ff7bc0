/*
 * Holds the content and selection after an edit, with flags for truncation or an exceeded maximum
 * length.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

data class PromptEditResult(
    val content: PromptContent,
    val selectionStart: Int,
    val selectionEnd: Int = selectionStart,
    val wasTruncated: Boolean = false,
    val exceededMaxLength: Boolean = false
)
