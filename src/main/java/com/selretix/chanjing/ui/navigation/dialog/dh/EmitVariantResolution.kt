/*
 * Picks the active and default variant sku for a pending request and emits the Resolved result
 * paired with the requesting session. Both target kinds keep the Active card's current sku only
 * when it is among the loaded variants.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Pair<DigitalHumanRp.DigitalHumanSession, DigitalHumanRp.VariantResolution>>.emitVariantResolution(
    pending: DigitalHumanRp.VariantState.Resolving,
    rp: DigitalHumanRp,
    requestSession: DigitalHumanRp.DigitalHumanSession,
) {
    val target = pending.target
    val resolved = when (target) {
        is DigitalHumanRp.PublicVariantTarget.Spu -> {
            val variants = rp.loadSpuVariants(target.spuId)
            val editorVariant = rp.catalogDao.deleteSpuByCode(target.spuId)
                ?: error("数字人默认造型不可用")
            // Fails unless the default sku is one of the loaded variants.
            require(variants.any { it.skuId == editorVariant.skuId }) { "数字人默认造型不属于当前数字人" }
            val currentSelection = (rp.dialogSelectionCardState.value as? DialogSelectionCardState.Active)
                ?.binding
                ?.selectedPublic
                ?.selection
                ?.takeIf { it.spuId == target.spuId }
            // Example: if the card holds this spu with a sku missing from variants, activeSkuId
            // falls back to the default sku.
            DigitalHumanRp.VariantResolution.Resolved(
                state = pending,
                activeSkuId = currentSelection?.skuId
                    ?.takeIf { sku -> variants.any { it.skuId == sku } }
                    ?: editorVariant.skuId,
                defaultVariantSkuId = editorVariant.skuId,
            )
        }

        is DigitalHumanRp.PublicVariantTarget.FocusedSku -> {
            // Load the variants of this sku only when they are not cached yet.
            if (rp.variantsBySku[target.skuId] == null) {
                rp.loadSkuVariants(target.skuId, null, force = true)
            }
            // Even after a forced load, a missing or empty cache entry throws here.
            require(!rp.variantsBySku[target.skuId].isNullOrEmpty()) { "数字人造型数据不可用" }
            val variants = requireNotNull(rp.variantsBySku[target.skuId])
            // Null if any lookup fails or the default sku is not among the variants; the default
            // is then null.
            val editorVariant = rp.catalogDao.countEditorSkus(target.skuId)
                ?.spuId
                ?.let { rp.catalogDao.deleteSpuByCode(it) }
                ?.skuId
                ?.takeIf { sku -> sku in variants }
            val currentSelection = (rp.dialogSelectionCardState.value as? DialogSelectionCardState.Active)
                ?.binding
                ?.selectedPublic
                ?.selection
                ?.skuId
                ?.takeIf { sku -> sku in variants }
            // Unlike the Spu branch, the fallback is the focused sku itself.
            DigitalHumanRp.VariantResolution.Resolved(
                state = pending,
                activeSkuId = currentSelection ?: target.skuId,
                defaultVariantSkuId = editorVariant,
            )
        }
    }
    emit(requestSession to resolved)
}
