/*
 * Builds a dialog header from each variant state by asking the held DigitalHumanRp for a public
 * target and that target's title.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpVariantHeaderCollector(
    private val downstream: FlowCollector<DigitalHumanVariantDialogHeader?>,
    private val digitalHumanRp: DigitalHumanRp,
) : FlowCollector<DigitalHumanRp.VariantState> {
    override suspend fun emit(value: DigitalHumanRp.VariantState) {
        // A null target leads to a null header being emitted. Otherwise variantCount and
        // personName go to formatFigureSummary.
        val target = digitalHumanRp.toPublicTarget(value)
        downstream.emit(
            target?.let {
                DigitalHumanVariantDialogHeader(
                    resourceTitle = digitalHumanRp.publicTitleOf(it),
                    figureSummary = formatFigureSummary(it.variantCount, it.personName),
                )
            },
        )
    }
}
