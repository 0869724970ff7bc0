/*
 * Reloads public SKU detail for a selection and, only if nothing changed during the load, replaces
 * the style capability map with the snapshot for that SKU and applies it. A stale result is
 * dropped, cancellation is rethrown, and any other failure is only logged.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.DigitalHumanSession
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.DigitalHumanSessionState
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.PublicDetailPresentationSessionState
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.SelectionState
import java.util.concurrent.CancellationException
import timber.log.Timber

internal suspend fun DigitalHumanRp.refreshStyleExtensionCapability(
    selection: PublicSelection,
    generation: Long,
    refreshSession: DigitalHumanSession,
) {
    try {
        // The load suspends, which is why the checks below run only after it returns.
        val fetch = loadPublicSkuDetail(selection.skuId, selection.spuId, true, null, null)
        val committedSelection = (_selectionState.value as? SelectionState.Ready)?.committed
            ?.let { it as? DigitalHumanSelection.Public }
            ?.value

        // Discard the result if the generation, session or selection changed while loading.
        if (
            generation != latestSelectionGeneration.get() ||
            (_sessionState.value as? DigitalHumanSessionState.Ready)?.session != refreshSession ||
            committedSelection != selection ||
            _presentationState.value is PublicDetailPresentationSessionState.Closed
        ) {
            return
        }
        // A snapshot for a different SKU counts as absent, so the map below becomes empty instead
        // of keeping an older entry.
        val exactSnapshots = fetch.styleExtensionSnapshot?.takeIf { it.skuId == selection.skuId }
        _styleCapabilityState.value = exactSnapshots?.let { snapshotItem -> mapOf(snapshotItem.skuId to snapshotItem) }
            .orEmpty()
        // With no matching snapshot the map is cleared but nothing is applied.
        exactSnapshots?.let { applyStyleExtensionSnapshot(listOf(it)) }
    } catch (exception: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being logged as a failure
        // below.
        throw exception
    } catch (throwable: Throwable) {
        Timber.e(
            throwable,
            "Exact style capability refresh failed for SKU %s",
            selection.skuId
        )
    }
}
