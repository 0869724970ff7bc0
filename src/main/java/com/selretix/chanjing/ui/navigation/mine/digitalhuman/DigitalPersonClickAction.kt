/*
 * Handles a tap on a digital person. It reports a click event, then either toggles the item's id
 * in the batch selection or, outside batch mode, passes the item and its asset scope to the screen
 * interface.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.nav.CustomHumanAssetScope
import com.selretix.chanjing.ui.navigation.mine.BatchManagerState
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import com.selretix.chanjing.ui.navigation.mine.toggle
import kotlinx.coroutines.flow.update

class DigitalPersonClickAction(
    private val model: MineCenterViewModel,
    private val item: CustomDigitalPersonItem,
    private val itf: MineScreenItf?,
    private val category: ResourceCategory
) :
    () -> Unit {
    override fun invoke() {
        // Team maps to TEAM scope. Every other category, Person included, maps to PERSON.
        val assetType = if (category == ResourceCategory.Team) {
            CustomHumanAssetScope.TEAM
        } else {
            CustomHumanAssetScope.PERSON
        }
        // The event is reported on every tap, in batch mode as well.
        reportEvent(SimpleReport.minePageDigitalHumanClick)
        val isBatchMode = model.batchManagerState.value.inBatchMode
        if (isBatchMode) {
            // update rebuilds the state from its current value, so the toggle is applied to the
            // latest selection set.
            model.mutableBatchManagerState.update { state ->
                state.copy(selectedDigitalPersonIds = toggle(item.id, state.selectedDigitalPersonIds))
            }
        } else {
            // When the interface is null, the tap does nothing beyond the report.
            itf?.onAssetSelected(item, assetType)
        }
    }
}
