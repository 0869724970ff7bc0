/*
 * Turns each value of one sku's resolved-model stream into an appearance binding keyed by that
 * sku's id. The binding carries the model passed in when this sku is the selected one, and
 * otherwise the runtime of the streamed value, which is null when that value is null.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class PublicDetailAppearanceFlow(
    private val flow: Flow<PublicDigitalHumanResolvedModel?>,
    private val pojo: PublicDigitalHumanSkuPojo,
    private val selection: PublicSelection?,
    private val model: DigitalHumanResolvedModel,
) : Flow<PublicDetailAppearanceBinding> {
    override suspend fun collect(collector: FlowCollector<PublicDetailAppearanceBinding>) {
        flow.map { resolved ->
            PublicDetailAppearanceBinding(
                key = pojo.skuId,
                pojo = pojo,
                model = if (pojo.skuId == selection?.skuId) {
                    model
                } else {
                    resolved?.runtime
                },
            )
        }.collect(collector)
    }
}
