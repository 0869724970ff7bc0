/*
 * Resolves the pending selection and emits it as Resolved, paired with the effect target so the
 * consumer knows which session and request it answers.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

private class SelectionResolveCollector(
    private val target: DigitalHumanRp.SelectionEffectTarget,
    private val pending: DigitalHumanRp.SelectionState.Resolving,
    private val rp: DigitalHumanRp,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<DigitalHumanRp.SelectionEffectTarget, DigitalHumanRp.SelectionResolution>>,
    ) {
        // If resolveSelection throws, nothing is emitted and the exception leaves invoke.
        val resolution = DigitalHumanRp.SelectionResolution.Resolved(
            request = pending,
            selected = rp.resolveSelection(pending),
        )
        collector.emit(target to resolution)
    }
}
