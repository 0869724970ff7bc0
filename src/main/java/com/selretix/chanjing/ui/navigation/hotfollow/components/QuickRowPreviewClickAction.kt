package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection

/**
 * Handles a preview tap: it selects the preview if needed, then reports its absolute position.
 */
internal class QuickRowPreviewClickAction(
    private val isAlreadySelected: Boolean,
    private val onSelect: (PublicSelection) -> Unit,
    private val preview: HotFollowDigitalHumanPreview,
    private val previews: List<HotFollowDigitalHumanPreview>,
    private val onIndex: (Int) -> Unit,
    private val startIndex: Int,
    private val columnOffset: Int,
) : Function0<Unit> {
    override fun invoke() {
        // A tap on a tile that is already selected does not send the selection again, but it still
        // reports the index.
        if (!isAlreadySelected) {
            onSelect(preview.selection)
        }
        // Matches by stableId and takes the first match, so duplicate ids resolve to the earliest
        // one.
        val indexInRow = previews.indexOfFirst { candidate ->
            candidate.stableId == preview.stableId
        }
        if (indexInRow >= 0) {
            // With startIndex 2, columnOffset 1 and indexInRow 3, onIndex gets 2 + 1 + 1 + 3 = 7;
            // a missing preview reports nothing.
            onIndex(startIndex + 1 + columnOffset + indexInRow)
        }
    }
}
