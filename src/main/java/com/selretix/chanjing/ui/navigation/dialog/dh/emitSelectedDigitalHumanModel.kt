/*
 * Turns the current selection into a resolved model flow and forwards it to the collector. Runtime
 * and public selections keep updating, while empty and smart-match selections emit once.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

private suspend fun FlowCollector<DigitalHumanResolvedModel?>.emitSelectedDigitalHumanModel(
    rp: DigitalHumanRp,
    selection: DigitalHumanSelection,
) {
    // The `when` has no `else` branch, so it must cover every selection kind, and a new kind needs
    // its own branch here.
    emitAll(
        when (selection) {
            // `Empty` emits one null. It is the only case that emits null directly.
            DigitalHumanSelection.Empty -> flowOf(null)
            is DigitalHumanSelection.SmartMatch -> flowOf(smartMatchModel())
            is DigitalHumanSelection.Runtime -> rp.mediaDao.observeResolvedModel(selection.personId)
            is DigitalHumanSelection.Public -> rp.selectedPublicDigitalHuman
                .map { selected -> selected.toResolvedModel(selection) }
        }
    )
}
