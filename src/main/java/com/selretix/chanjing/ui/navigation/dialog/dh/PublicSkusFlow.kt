package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** Maps a selection to its public-catalog SKU flow (focused-roster mode when one is active). */
internal suspend fun FlowCollector<List<PublicDigitalHumanSkuPojo>>.emitPublicSkus(
    rp: DigitalHumanRp,
    selection: PublicSelection,
    roster: DigitalHumanRp.FocusedSkuVariantRoster?,
) {
    // Roster mode applies only when the selected SKU is in the roster; otherwise it falls back to
    // the SPU or single-SKU flows.
    val skuIds = roster?.skuIds?.takeIf { selection.skuId in it }
    val spuId = selection.spuId
    val source = when {
        // Emits once instead of observing, so later catalog changes do not reach this collector.
        skuIds != null -> flow {
            val rows = rp.catalogDao.getSkusByIds(skuIds)
            val byId = rows.associateBy { it.skuId }
            // Keep the roster's order, skipping ids without a row
            emit(skuIds.mapNotNull { byId[it] })
        }.flowOn(Dispatchers.IO)

        spuId != null -> rp.catalogDao.observeSkuRoster(spuId)
        else -> rp.catalogDao.observeEditorPublic(selection.skuId).map { row -> listOf(row) }
    }
    emitAll(source)
}
