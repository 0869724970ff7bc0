/*
 * Emits the SKU list for a public digital-human selection, taken either from a focused variant
 * roster or from the catalog's SKUs for the selection's SPU. Any non-public selection emits one
 * empty list.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

private suspend fun FlowCollector<List<PublicDigitalHumanSkuPojo>>.emitPublicSkuList(
    rp: DigitalHumanRp,
    pair: Pair<DigitalHumanSelection, DigitalHumanRp.FocusedSkuVariantRoster?>,
) {
    // The roster is used only when it contains the selected SKU. With skuId 7 and roster [3, 7],
    // the roster path is used; with roster [3, 5], the code falls back to the SPU path.
    val (selection, roster) = pair
    ((selection as? DigitalHumanSelection.Public)
        ?.value
        ?.let { publicValue ->
            when (val rosterSkuIds = roster?.skuIds?.takeIf { skuIds -> publicValue.skuId in skuIds }) {
                // This branch observes the DAO, so it keeps emitting as the catalog changes. With
                // no `spuId`, it emits one empty list. The roster branch reads its list once on
                // the IO dispatcher.
                null -> publicValue.spuId
                    ?.let { spuId -> rp.catalogDao.observeSkusBySpuId(spuId) }
                    ?: flowOf(emptyList())
                else -> flow { emit(rp.selectedPublicSkusFromRoster(rosterSkuIds)) }
                    .flowOn(Dispatchers.IO)
            }
        }
        ?: flowOf(emptyList()))
        .let { flow -> emitAll(flow) }
}
