/*
 * Maps each selection to live details of the selected public digital human, or to a single null
 * when the selection is not public. flatMapLatest cancels the previous selection's inner streams
 * when a new selection arrives.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.combine

private fun DigitalHumanRp.selectedPublicDigitalHumanFlow(
    selectionFlow: Flow<DigitalHumanSelection>,
): Flow<SelectedPublicDigitalHuman?> = selectionFlow.flatMapLatest { selection ->
    val publicSelection = selection as? DigitalHumanSelection.Public
    if (publicSelection == null) {
        flowOf(null)
    } else {
        // Emits only after all three sources have emitted once, then again whenever any of them
        // emits.
        combine(
            catalogDao.resolvePublicRuntime(publicSelection.value.spuId, publicSelection.value.skuId),
            catalogDao.observeEditorPublic(publicSelection.value.skuId),
            currentUserId.flatMapLatest { userId ->
                favoriteFlow(userId, publicSelection.value.skuId)
            },
            { runtime, editor, favorite ->
                SelectedPublicDigitalHuman(publicSelection, runtime, editor, favorite)
            },
        )
    }
}
