/*
 * Reacts to each confirmation state emitted by the digital-human dialog by reading the dialog's
 * pending delivery; the emitted value itself is never read. A resolved delivery is applied to the
 * creation page as the chosen person. On success the flow either moves to the script step or calls
 * onComplete. On failure the dialog's delivered confirmation becomes a Failed state that carries
 * the page's error message. An unchanged selection checks the account, reports the current person
 * to analytics, and then either advances or clears the panel. In both branches, jumpToScript
 * chooses between advancing to the script step and completing.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.dialog.dh.DialogConfirmationDelivery
import com.selretix.chanjing.ui.navigation.dialog.dh.DialogConfirmationState
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralStep
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind

import kotlinx.coroutines.flow.FlowCollector

internal class PersonSelectionCollector(
    private val digitalHumanRp: DigitalHumanRp,
    private val jumpToScript: Boolean,
    private val oralCreationRp: OralCreationRp,
    private val onComplete: () -> Unit,
) : FlowCollector<DialogConfirmationState> {
    override suspend fun emit(state: DialogConfirmationState) {
        // The branch depends only on the delivery returned here, not on the emitted state.
        when (val delivery = digitalHumanRp.dialogDelivery()) {
            is DialogConfirmationDelivery.Resolved -> {
                if (jumpToScript) {
                    // When jumping ahead, the person panel is opened before the result is applied.
                    oralCreationRp.openPanel(OralPanelKind.PERSON)
                }
                val recentState = digitalHumanRp.oralRecent.value
                // The recent figure is kept only when the same person and public selection are confirmed again.
                val figureId = if (
                    recentState.result?.pojo?.id == delivery.result.pojo.id &&
                    recentState.result?.publicSelection == delivery.result.publicSelection
                ) {
                    recentState.figureId
                } else {
                    null
                }
                if (oralCreationRp.applyPersonResult(delivery.result, figureId)) {
                    if (jumpToScript) {
                        oralCreationRp.advanceStep(OralStep.SCRIPT)
                    } else {
                        onComplete()
                    }
                } else {
                    // A false result counts as a failure. The fixed fallback message is used only
                    // when the page state has no error.
                    val message = oralCreationRp.state.value.error ?: "形象确认失败，请重试"
                    val confirmation = digitalHumanRp.confirmationState
                    val current = confirmation.value
                    // Only a confirmation that is still Resolved and already delivered is switched
                    // to Failed, keeping its source. Any other state is left untouched.
                    if (current is DialogConfirmationState.Resolved && current.delivered) {
                        confirmation.value = DialogConfirmationState.Failed(current.source, message)
                    }
                }
            }

            DialogConfirmationDelivery.NoChange -> {
                oralCreationRp.ensureAccountUnchanged()
                // The account check runs before any tracking or step change. Nothing is tracked
                // when the snapshot has no person.
                oralCreationRp.currentSnapshot().person?.let { selected ->
                    val previous = oralCreationRp.state.value.recentPerson
                    // Analytics is nullable, so with no tracker nothing is recorded. A missing
                    // source tab is reported as "unknown".
                    oralCreationRp.analytics?.trackPersonSelect(
                        selected.personId,
                        selected.figureId,
                        selected.sourceTab?.lowercase() ?: "unknown",
                        previous?.personId == selected.personId &&
                            previous.figureId == selected.figureId &&
                            previous.spuId == selected.spuId &&
                            previous.skuId == selected.skuId,
                    )
                }
                if (jumpToScript) {
                    oralCreationRp.advanceStep(OralStep.SCRIPT)
                } else {
                    // Here the panel is cleared before onComplete, whereas the resolved branch
                    // calls onComplete alone.
                    oralCreationRp.clearPanel()
                    onComplete()
                }
            }

            // A null delivery means there is nothing to apply, so the emission is ignored.
            null -> Unit
        }
    }
}
