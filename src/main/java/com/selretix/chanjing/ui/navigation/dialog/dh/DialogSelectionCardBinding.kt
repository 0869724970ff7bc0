/*
 * Bundles a selection with what its card shows. The resolved, public and editor entries may be
 * null, and the SKU list may be empty.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo

data class DialogSelectionCardBinding(
    val selection: DigitalHumanSelection,
    val selectedPojo: DigitalHumanResolvedModel?,
    val selectedPublic: SelectedPublicDigitalHuman?,
    val selectedPublicSkus: List<PublicDigitalHumanSkuPojo>,
    val selectedEditorAggregate: SelectedEditorAggregateCardBinding?,
)
