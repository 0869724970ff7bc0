/*
 * Turns a pair of bound SKUs and a representative total into a binding source. The SKUs are
 * filtered by the selection's SPU, and the selected human's variant count is reset from them.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo

internal fun Pair<List<PublicDigitalHumanSkuPojo>, Int>.toPublicBindingSource(
    selectedHuman: SelectedPublicDigitalHuman,
    selection: DigitalHumanSelection.Public
): DigitalHumanRp.DialogPublicBindingSource {
    val (boundSkus, representativeTotalCount) = this
    // A null spuId keeps every SKU; otherwise only exact spuId matches remain. For example, two
    // matches with a total of 0 give a count of 2, and no matches with a total of 3 give 3.
    val matchingSkus = boundSkus.filter { sku ->
        selection.value.spuId == null || sku.spuId == selection.value.spuId
    }
    // The card count is at least one and never below the representative total.
    val selected = selectedHuman.copy(
        presentation = selectedHuman.presentation.copy(
            variantCount = matchingSkus.size
                .coerceAtLeast(1)
                .coerceAtLeast(representativeTotalCount)
        )
    )
    return DigitalHumanRp.DialogPublicBindingSource(
        selected = selected,
        boundSkus = matchingSkus
    )
}
