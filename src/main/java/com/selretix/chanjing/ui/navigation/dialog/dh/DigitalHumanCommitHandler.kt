/*
 * Commits a chosen public SKU for the digital human detail screen, but only while the session and
 * the presentation both belong to this route and the SKU is one of the bound appearances. A
 * different SKU goes through commitPublicSku. Choosing the already committed SKU resets dialog and
 * create state and marks the selection Ready.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

class DigitalHumanCommitHandler(
    private val digitalHumanRp: DigitalHumanRp,
    private val routeIdentity: PublicDetailRouteIdentity,
) : (String) -> Unit {
    override fun invoke(skuId: String) {
        val rp = digitalHumanRp
        val stateFlow = rp.selectionStateFlow
        if (skuId.isBlank()) return
        val session = rp.publicDetailSessionState.value as? DigitalHumanRp.PublicDetailPresentationSessionState.Active
            ?: return
        // The session and the presentation are both checked against routeIdentity, so a tap from
        // another route's detail screen is dropped.
        if (session.routeIdentity != routeIdentity) return
        val currentState = stateFlow.value
        val committedSelection = currentState.committed as? DigitalHumanSelection.Public ?: return
        val active = rp.publicDetailPresentationState.value as? PublicDetailPresentationState.Active ?: return
        if (active.routeIdentity != routeIdentity) return
        val binding = active.binding ?: return
        if (binding.appearances.none { it.skuId == skuId }) return
        if (committedSelection.value.skuId != skuId) {
            DigitalHumanRp.commitPublicSku(
                rp = rp,
                spuId = committedSelection.value.spuId,
                skuId = skuId,
                source = committedSelection.sourceTab,
                realApi = true,
            )
        } else if (currentState !is DigitalHumanRp.SelectionState.Ready) {
            // Both Idle resets happen before the selection becomes Ready, so anything reacting to
            // Ready already sees them cleared.
            rp.dialogConfirmationState.value = DialogConfirmationState.Idle
            rp.publicDetailCreateState.value = PublicDetailCreateState.Idle
            stateFlow.value = DigitalHumanRp.SelectionState.Ready(currentState.committed)
        }
    }

}
