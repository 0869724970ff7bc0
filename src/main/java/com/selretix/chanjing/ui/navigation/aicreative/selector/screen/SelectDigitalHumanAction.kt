/*
 * Zero-argument action that captures a variants entry, a DigitalHumanRp and a sku. On invoke, it
 * passes the variant's item and source tab, the DigitalHumanRp and the sku's id to the rp's
 * selectDigitalHuman.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeHumanVariants
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp

internal class SelectDigitalHumanAction(
    private val rp: AICreativeReferenceSelectorRp,
    private val variants: CreativeHumanVariants,
    private val digitalHumanRp: DigitalHumanRp,
    private val sku: PublicDigitalHumanSkuPojo,
) : Function0<Unit> {
    override fun invoke() {
        rp.selectDigitalHuman(variants.item, variants.sourceTab, digitalHumanRp, sku.skuId)
    }
}
