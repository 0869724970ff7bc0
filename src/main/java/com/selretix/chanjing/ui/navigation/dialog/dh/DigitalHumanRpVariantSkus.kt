package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import kotlinx.coroutines.flow.FlowCollector

// Emits the variant SKUs of the focused SKU in the order of the stored id list, skipping unknown ids.
internal suspend fun DigitalHumanRp.collectVariantSkus(
    target: DigitalHumanRp.PublicVariantTarget,
    collector: FlowCollector<List<PublicDigitalHumanSkuPojo>>,
) {
    // Target must be FocusedSku, or the cast throws ClassCastException. A skuId with no entry
    // gives an empty list.
    val ids = digitalHumanVariantParentSkuIdMap[(target as DigitalHumanRp.PublicVariantTarget.FocusedSku).skuId]
        .orEmpty()
    // associateBy keeps the last row for each skuId, so duplicate rows collapse to one.
    val mapping = catalogDao.getSkusByIds(ids).associateBy { it.skuId }
    // An id listed twice yields the same SKU twice.
    collector.emit(ids.mapNotNull { mapping[it] })
}
