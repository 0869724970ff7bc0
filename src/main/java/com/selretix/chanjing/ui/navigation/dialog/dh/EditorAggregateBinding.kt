/*
 * Emits one dialog card binding for a person, built from the editor aggregate models found for
 * that person. The models are reduced to their distinct aggregate keys, and the number of keys
 * decides whether an editor aggregate binding is attached or null is passed to
 * rp.buildDialogSelectionCardBinding.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

internal suspend fun FlowCollector<DialogSelectionCardBinding>.emitEditorAggregateBinding(
    rp: DigitalHumanRp,
    source: DigitalHumanRp.DialogPublicBindingSource,
    selection: DigitalHumanSelection.Public,
    personId: String,
    models: List<EditorPublicAggregatePersonModel>
) {
    // The count of distinct keys picks the case: three models that share key A give one key and an
    // attached aggregate, while keys A and B give two keys and no aggregate.
    val keys = models.map { it.aggregateKey }.distinct()
    emitAll(
        when {
            keys.isEmpty() ->
                flowOf(rp.buildDialogSelectionCardBinding(source, selection, null))

            keys.size == 1 -> {
                // At least one model must carry personId here, since first throws otherwise.
                val model = models.first { it.personId == personId }
                flowOf(
                    rp.buildDialogSelectionCardBinding(
                        source,
                        selection,
                        SelectedEditorAggregateCardBinding(
                            aggregateKey = model.aggregateKey,
                            person = model,
                            base = source.selected
                        )
                    )
                )
            }

            else -> {
                // Logs the full key list, not deduplicated, with the person id, then falls back to
                // the same card as the empty case.
                Timber.e(
                    "Editor Person belongs to multiple aggregate groups personId=%s keys=%s",
                    personId,
                    models.map { it.aggregateKey }
                )
                flowOf(rp.buildDialogSelectionCardBinding(source, selection, null))
            }
        }
    )
}
