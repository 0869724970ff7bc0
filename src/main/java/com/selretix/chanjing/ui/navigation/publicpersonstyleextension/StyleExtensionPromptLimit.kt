/*
 * Holds a prompt text together with its grapheme count and a truncated flag, compared by value.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

class StyleExtensionPromptLimit(
    val text: String,
    val graphemeCount: Int,
    val truncated: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleExtensionPromptLimit) return false
        // Text, count and flag must all match; the count is stored and never recomputed from the
        // text here.
        return this.text == other.text
            && this.graphemeCount == other.graphemeCount
            && this.truncated == other.truncated
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Mixes in the count and the flag with multiplier 31 after the text hash.
        result = 31 * result + graphemeCount.hashCode()
        result = 31 * result + truncated.hashCode()
        return result
    }

    override fun toString(): String {
        return "StyleExtensionPromptLimit(" +
            "text=" + text + ", " +
            "graphemeCount=" + graphemeCount + ", " +
            "truncated=" + truncated + ")"
    }
}
