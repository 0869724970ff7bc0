/*
 * Resolves the recently used person for the oral dialog, publishes it to recentDigitalHuman, and
 * may apply it as the initial selection; the request id and dialog snapshot checks drop results
 * from superseded requests or a closed dialog.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.MediaTab

import java.util.concurrent.CancellationException

private suspend fun DigitalHumanRp.prepareOralRecentPerson(
    personId: String,
    sourceTab: MediaTab,
    publicSelection: PublicSelection,
    request: Long,
    figureId: String,
    selectInitially: Boolean,
    initialTab: MediaTab?,
) {
    try {
        val resolved = resolveOralRecentPerson(personId, sourceTab, publicSelection)
        // A newer request or a closed dialog makes this result stale.
        if (request != oralScopeRequestId || dialogSnapshot == null) return
        val item = resolved.matchFigureResult(personId, figureId, sourceTab, publicSelection)
        recentDigitalHuman.value = RecentDigitalHumanState(
            false,
            item,
            figureId.takeIf { item != null },
        )
        // Auto-apply needs a match, an Empty committed Ready selection and the tab still equal to
        // initialTab, so a user who switched tabs only sees it listed.
        if (
            selectInitially &&
            item != null &&
            (selectionState.value as? DigitalHumanRp.SelectionState.Ready)?.committed == DigitalHumanSelection.Empty &&
            presentedTab.value == initialTab
        ) {
            applyDigitalHuman(item)
        }
    } catch (exception: Exception) {
        if (exception is CancellationException) throw exception
        // The staleness check is repeated so a late failure cannot overwrite a newer state.
        if (request != oralScopeRequestId || dialogSnapshot == null) return
        recentDigitalHuman.value = RecentDigitalHumanState(
            false,
            errorText = "上次使用形象加载失败，点击重试",
        )
    }
}
