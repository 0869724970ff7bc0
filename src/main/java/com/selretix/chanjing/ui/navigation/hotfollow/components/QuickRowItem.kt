/*
 * Draws one preview tile in a lazy row. It marks the tile as selected when it matches the current
 * digital human or selection, and gives it a stable key. A click handler sends the choice and the
 * list position back to the caller.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import unnamed.ComposeHelpers2

@Composable
private fun LazyItemScope.QuickRowItem(
    index: Int,
    previews: List<HotFollowDigitalHumanPreview>,
    selectedDigital: DigitalHumanResolvedModel?,
    currentSelection: PublicSelection?,
    onSelect: (PublicSelection) -> Unit,
    allPreviews: List<HotFollowDigitalHumanPreview>,
    onIndex: (Int) -> Unit,
    startIdx: Int,
    columnIndex: Int,
) {
    val preview = previews[index]
    // Decides the highlight by matching against both the resolved model and the pending selection.
    val previewSelected = previewMatchesSelection(
        model = preview,
        selectedDigital = selectedDigital,
        currentSelection = currentSelection,
    )
    showDigitalHumanPreviewTile(
        title = preview.name,
        imageUrl = preview.imageUrl,
        selected = previewSelected,
        stableKey = ComposeHelpers2.concatFourStrings("hot-follow-quick:", preview.spuId, ":", preview.skuId),
        onClick = remember(
            previewSelected,
            onSelect,
            preview,
            allPreviews,
            onIndex,
            startIdx,
            columnIndex,
        ) {
            QuickRowPreviewClickAction(
                isAlreadySelected = previewSelected,
                onSelect = onSelect,
                preview = preview,
                previews = allPreviews,
                onIndex = onIndex,
                startIndex = startIdx,
                columnOffset = columnIndex,
            )
        },
    )
}
