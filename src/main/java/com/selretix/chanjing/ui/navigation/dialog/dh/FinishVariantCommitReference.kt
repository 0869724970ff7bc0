/*
 * Commits the pending variant draft only when the card is active and bound, the draft awaits
 * commit, and the Ready committed selection equals the binding's selection. The draft id must also
 * match what that selection shows. Any unmet condition returns without committing.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

private class FinishVariantCommitReference(private val receiver: DigitalHumanRp) {
    suspend operator fun invoke(card: DialogSelectionCardState) {
        val active = card as? DialogSelectionCardState.Active ?: return
        val binding = active.binding ?: return
        val draft = receiver.variantDraft.value?.takeIf { it.awaitingCommit } ?: return
        val committed = (receiver.selectionState.value as? DigitalHumanRp.SelectionState.Ready)
            ?.committed
            ?.takeIf { it == binding.selection }
            ?: return
        // The comparison depends on which dialog the draft belongs to. For the public variant
        // target it compares the committed public SKU id, and a non-public committed selection
        // makes this false.
        val draftMatchesSelection = if (
            draft.dialogKey == receiver.publicVariantTargetOf(receiver.variantState.value)
                ?.let(receiver::publicTargetDialogKey)
        ) {
            val selectedSku = committed as? DigitalHumanSelection.Public
            selectedSku?.value?.skuId == draft.draftId
        } else {
            val editorTarget = receiver.editorTargetState.value
            // An editor-target draft compares the editor member's personId, falling back to the
            // public display person id when no editor aggregate is bound. A draft for neither
            // target never commits.
            if (editorTarget?.let(receiver::editorTargetDialogKey) == draft.dialogKey) {
                (binding.selectedEditorAggregate?.member?.personId
                    ?: binding.selectedPublic?.presentation?.displayPersonId) == draft.draftId
            } else {
                false
            }
        }
        if (draftMatchesSelection) {
            receiver.commitVariantDraft()
        }
    }
}
