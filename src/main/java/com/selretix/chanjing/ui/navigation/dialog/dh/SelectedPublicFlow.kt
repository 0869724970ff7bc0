/*
 * Builds the selected public human from a cached SKU and a resolved model that may be absent. It
 * returns null unless the cached SKU's skuId matches the selection. Card fields come first from
 * the selection, then from the SKU, then from the model's runtime.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo

internal fun PublicDigitalHumanResolvedModel?.toSelectedPublicDigitalHuman(
    cachedSku: PublicDigitalHumanSkuPojo?,
    isFavorited: Boolean?,
    selection: DigitalHumanSelection.Public
): SelectedPublicDigitalHuman? {
    // A null cachedSku returns null, and so does a skuId that differs from the selection, even
    // when a resolved model exists.
    val sku = cachedSku?.takeIf { it.skuId == selection.value.skuId }
        ?: return null

    // The receiver is nullable, so every runtime fallback below can itself be null.
    val sourceRuntime = this?.runtime
    // stableId prefers the selection's spuId over its skuId, the name falls back to an empty
    // string, and count is fixed at 1.
    return SelectedPublicDigitalHuman(
        selection = selection.value,
        runtime = sourceRuntime,
        presentation = DigitalHumanCardPresentation(
            stableId = selection.value.spuId ?: selection.value.skuId,
            spuId = selection.value.spuId
                ?: sku.spuId,
            skuId = sku.skuId,
            displayPersonId = sku.personId ?: sourceRuntime?.id,
            name = sku.name?.takeIf { it.isNotBlank() } ?: sourceRuntime?.name.orEmpty(),
            // First non-blank image from the SKU or the runtime model, in order of preference.
            coverUrl = sku.picUrl?.takeIf { it.isNotBlank() }
                ?: sku.webpUrl?.takeIf { it.isNotBlank() }
                ?: sourceRuntime?.picUrl?.takeIf { it.isNotBlank() }
                ?: sourceRuntime?.webpUrl?.takeIf { it.isNotBlank() }
                ?: sku.circleViewUrl?.takeIf { it.isNotBlank() }
                ?: sku.url?.takeIf { it.isNotBlank() }
                ?: sourceRuntime?.url?.takeIf { it.isNotBlank() },
            count = 1,
            isFavorited = isFavorited
        ),
        isFavorited = isFavorited
    )
}
