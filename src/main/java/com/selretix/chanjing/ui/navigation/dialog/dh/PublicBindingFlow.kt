/*
 * Chooses the card binding flow for a public selection. When editor aggregates are requested and
 * the display person id is not blank, it follows the DAO's observed models for that id; otherwise
 * it emits one binding with no aggregate.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

internal suspend fun FlowCollector<DialogSelectionCardBinding>.emitPublicBinding(
    rp: DigitalHumanRp,
    source: DigitalHumanRp.DialogPublicBindingSource,
    selection: DigitalHumanSelection.Public,
    includeEditorAggregate: Boolean
) {
    val displayPersonId = source.selected.presentation.displayPersonId?.takeIf { it.isNotBlank() }
    emitAll(
        if (includeEditorAggregate && displayPersonId != null) {
            // transformLatest cancels any unfinished emission when new models arrive, so only the
            // newest list yields a card.
            rp.editorAggregateDao.observeByPersonId(displayPersonId)
                .transformLatest { models ->
                    emitEditorAggregateBinding(rp, source, selection, displayPersonId, models)
                }
        } else {
            flowOf(rp.buildDialogSelectionCardBinding(source, selection, null))
        }
    )
}
