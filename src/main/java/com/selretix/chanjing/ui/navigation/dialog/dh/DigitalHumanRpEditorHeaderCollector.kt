/*
 * Turns each editor target into a dialog header. The target's aggregateKey becomes the title, and
 * its variantCount and personName go to formatFigureSummary.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpEditorHeaderCollector(
    private val downstream: FlowCollector<DigitalHumanVariantDialogHeader?>,
) : FlowCollector<DigitalHumanRp.EditorVariantTarget?> {
    override suspend fun emit(value: DigitalHumanRp.EditorVariantTarget?) {
        downstream.emit(
            value?.let {
                DigitalHumanVariantDialogHeader(
                    resourceTitle = it.aggregateKey,
                    figureSummary = formatFigureSummary(it.variantCount, it.personName),
                )
            },
        )
    }
}
