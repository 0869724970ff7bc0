/*
 * Picks a public digital human's default SKU through fetchPublicSku with no explicit SKU. It then
 * builds a RECOMMEND-tab result whose runtime resolveRuntime derives for the given scene.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.MediaTab

internal suspend fun DigitalHumanRp.resolveDefaultPublicRuntime(
    spuId: String,
    scene: DigitalHumanRequestScene,
): DigitalHumanDialogResult = fetchPublicSku(spuId, null, false, null, null).let { sku ->
    val selection = PublicSelection(sku.skuId, spuId)
    DigitalHumanDialogResult(
        runtime = resolveRuntime(selection, scene),
        tab = MediaTab.RECOMMEND,
        selection = selection,
    )
}
