package com.selretix.chanjing.ui.navigation.aicreative.proto

import com.squareup.moshi.JsonClass

/**
 * Creative prompt as text plus a list of mention ranges. Edit operations go through
 * [CreativePromptEditor].
 */
@JsonClass(generateAdapter = true)
data class CreativePrompt(
    val text: String = "",
    val mentions: List<CreativeMention> = emptyList(),
) {
    /** Text with all mention ranges removed, trimmed. */
    fun toPlainText(): String = buildString {
        // Assumes mentions are sorted by start, do not overlap and lie within text. Otherwise
        // append throws.
        var cursor = 0
        for (mention in mentions) {
            append(text, cursor, mention.start)
            cursor = mention.end
        }
        append(text, cursor, text.length)
    }.trim()
}
