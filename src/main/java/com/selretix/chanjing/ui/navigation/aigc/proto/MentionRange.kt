/*
 * Marks a non-empty span [start, end) of prompt text that refers to one target.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

data class MentionRange(
    val start: Int,
    val end: Int,
    val targetId: String,
    val targetKind: MentionTargetKind
) {
    init {
        require(start >= 0 && end > start)
    }
}
