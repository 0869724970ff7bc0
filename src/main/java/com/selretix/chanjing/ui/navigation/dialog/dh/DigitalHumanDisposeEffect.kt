/*
 * Resets presentation state when the effect leaves composition, but only if no presentation
 * session is open or the open one has this route identity, so a session another route started is
 * left alone. On reset it restores the pending snapshot's request scene and selection, and
 * onDisposed runs in every case.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.DigitalHumanSessionState
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.PublicDetailPresentationSessionState

class DigitalHumanDisposeEffect(
    private val rp: DigitalHumanRp,
    private val identity: PublicDetailRouteIdentity,
    private val onDisposed: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        val currentIdentity = when (val state = rp.presentationSessionState.value) {
            PublicDetailPresentationSessionState.Closed -> null
            is PublicDetailPresentationSessionState.Active -> state.routeIdentity
            is PublicDetailPresentationSessionState.Preparing -> state.routeIdentity
        }
        if (currentIdentity == null || currentIdentity == identity) {
            rp.resetPresentation()
            rp.createState.value = PublicDetailCreateState.Idle
            val snapshot = rp.pendingSnapshot
            if (snapshot != null) {
                rp.pendingSnapshot = null
                rp.requestScene.value = snapshot.requestScene
                val session = (rp.sessionState.value as? DigitalHumanSessionState.Ready)?.session
                // The snapshot's selection is reapplied only when a ready session has the same
                // account and ep IDs; otherwise variants, SKU and selection are cleared.
                if (session != null && session.accountId == snapshot.accountId && session.epId == snapshot.epId) {
                    rp.applySelection(snapshot.selection)
                } else {
                    rp.selectedVariants.clear()
                    rp.selectedSkuId.value = null
                    rp.applySelection(DigitalHumanSelection.Empty)
                }
            }
        }
        onDisposed()
    }
}
