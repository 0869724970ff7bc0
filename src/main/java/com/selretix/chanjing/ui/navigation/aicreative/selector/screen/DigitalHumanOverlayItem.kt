/*
 * Turns one entry of a list of public digital human SKUs into a grid chip. The chip shows a card
 * built from the SKU's fields and is marked selected from the current selector state. Clicking it
 * runs a pick action that wraps the selector, the human variants, the digital human handler and
 * that SKU. The grid must call the instance once per item with its scope and an index into the
 * same list.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeHumanVariants
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeSelectorState
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanItemChip
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp

/** Grid item content that renders one public digital human SKU as a selectable chip. */
class DigitalHumanOverlayItem(
    private val items: List<PublicDigitalHumanSkuPojo>,
    private val selectorState: CreativeSelectorState,
    private val selectorRp: AICreativeReferenceSelectorRp,
    private val humanVariants: CreativeHumanVariants,
    private val digitalHumanRp: DigitalHumanRp,
) {
    /** The content of one grid item: call it from the grid's item lambda with its scope and index. */
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // The index must lie within items, or the list lookup throws.
        val sku = items[index]
        // Both stableId and displaySkuId take the SKU id. variantCount is fixed at 0 and
        // favoriteState at null for every card.
        val card =
            DigitalHumanCardPresentation(
                stableId = sku.skuId,
                spuId = sku.spuId,
                displaySkuId = sku.skuId,
                displayPersonId = sku.personId,
                name = sku.name,
                previewUrl = sku.resolveImageUrl(),
                variantCount = 0,
                favoriteState = null,
            )
        // Selected when a person reference for the same person is already chosen
        val isSelected =
            selectorState.selected.any { it.kind == CreativeReferenceKind.PERSON && it.personId == sku.personId }
        // The same action object is kept across recompositions until one of these four keys
        // changes. selectorState is not a key because the action does not take it.
        val onPick =
            remember(
                selectorRp,
                humanVariants,
                digitalHumanRp,
                sku,
            ) {
                SelectDigitalHumanAction(selectorRp, humanVariants, digitalHumanRp, sku)
            }
        // Passing onPick as onClick hands the SKU's action to the chip, and the isSelected flag
        // only sets how the chip is drawn.
        DigitalHumanItemChip(
            scope,
            card,
            isSelected,
            onClick = onPick,
        )
    }
}
