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
) : @Composable LazyGridItemScope.(Int) -> Unit {
    /**
     * Implements the grid item content function type, so an instance can be passed directly as the
     * item lambda.
     */
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // Throws if index is not below items.size.
        val sku = items[index]
        // Public SKUs use skuId both as the pick identity and as the SKU id.
        val card =
            DigitalHumanCardPresentation(
                pickIdentityId = sku.skuId,
                spuId = sku.spuId,
                skuId = sku.skuId,
                personId = sku.personId,
                title = sku.name,
                imageSource = sku.resolveImageUrl(),
            )
        // Selected when a person reference for the same person is already chosen
        val isSelected =
            selectorState.selected.any { it.kind == CreativeReferenceKind.PERSON && it.personId == sku.personId }
        // Keyed on the handler's inputs, so recompositions reuse one handler until one of them
        // changes. Selection state is not a key.
        val onPick =
            remember(
                selectorRp,
                humanVariants,
                digitalHumanRp,
                sku,
            ) {
                DigitalHumanPickHandler(selectorRp, humanVariants, digitalHumanRp, sku)
            }
        scope.DigitalHumanItemChip(
            card = card,
            isSelected = isSelected,
            onPickPublic = onPick,
        )
    }
}
