/*
 * Emits the variant SKU list for the current public variant target, and one empty list when there
 * is no target.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

private suspend fun FlowCollector<List<PublicDigitalHumanSkuPojo>>.emitVariantSkuList(
    rp: DigitalHumanRp,
    state: DigitalHumanRp.VariantState,
) {
    // `run` makes `rp` the receiver, so `catalogDao` resolves against `rp` without a prefix.
    rp.run {
        // `Spu` observes the catalog and re-emits on change. `FocusedSku` computes its variants
        // once on the IO dispatcher and then completes.
        when (val target = state.publicVariantTarget) {
            null -> flowOf(emptyList())
            is DigitalHumanRp.PublicVariantTarget.Spu -> catalogDao.observeSkusBySpuId(target.spuId)
            is DigitalHumanRp.PublicVariantTarget.FocusedSku -> flow { emit(rp.focusedSkuVariants(target)) }
                .flowOn(Dispatchers.IO)
        }
    }.let { flow -> emitAll(flow) }
}
