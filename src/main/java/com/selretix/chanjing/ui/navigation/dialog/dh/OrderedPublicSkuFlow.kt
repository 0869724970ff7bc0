package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits the SKUs in the order of orderedSkuIds, skipping ids without a row.
private fun DigitalHumanRp.orderedPublicSkuFlow(
    orderedSkuIds: List<String>,
): Flow<List<PublicDigitalHumanSkuPojo>> = flow {
    val byId = catalogDao.getSkusByIds(orderedSkuIds).associateBy { it.skuId }
    // Output follows orderedSkuIds, so a repeated id repeats its row, and an empty list emits one
    // empty list.
    emit(orderedSkuIds.mapNotNull(byId::get))
}
