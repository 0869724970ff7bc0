/*
 * Holds the prompt text together with its mention spans, which are checked at construction.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

data class PromptContent(
    val text: String = "",
    val mentions: List<MentionRange> = emptyList()
) {
    init {
        // Mentions must be sorted and non-overlapping, but touching spans such as 0–3 then 3–5
        // pass because a start may equal the previous end.
        var previousEnd = 0
        for (mention in mentions) {
            require(
                mention.start >= previousEnd &&
                    mention.end <= text.length
            ) {
                "Mentions must be ordered, non-overlapping, and inside prompt text"
            }
            previousEnd = mention.end
        }
    }

    /** The text without the mention labels. */
    val plainText: String
        get() = extractPlainText(this)
}
