/*
 * Chooses the SKU id the public detail view should focus on. A pending public request's SKU wins
 * when it qualifies; otherwise the committed public selection's SKU is used. Either one must
 * appear among the binding's appearances.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.SelectionRequest
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.SelectionState

internal fun publicDetailFocusedSkuId(
    state: PublicDetailPresentationState,
    selectionState: SelectionState,
): String? {
    // States other than Active carry no binding, so there is nothing to focus.
    val active = state as? PublicDetailPresentationState.Active ?: return null
    val availableSkuIds = active.binding.appearances.mapTo(linkedSetOf()) { it.skuId }
    val spuId = active.binding.publicSelection?.spuId
    // Ready has no pending request, while Resolving and Failed each expose theirs. The request is
    // kept only if it is Public.
    val requested = when (selectionState) {
        is SelectionState.Ready -> null
        is SelectionState.Resolving -> selectionState.request
        is SelectionState.Failed -> selectionState.request
    } as? SelectionRequest.Public
    // The requested SKU counts only when detail is required, variants stay open, both SPUs agree
    // when both are known, and the SKU is listed. For example, a request for SPU A against a
    // binding for SPU B yields null.
    val requestedSkuId = requested
        ?.takeIf { it.requireDetail && !it.closeVariantsOnCommit }
        ?.takeUnless { request ->
            request.spuId != null && spuId != null && request.spuId != spuId
        }
        ?.requestedSkuId
        ?.takeIf { it in availableSkuIds }
    if (requestedSkuId != null) {
        return requestedSkuId
    }
    val committed = selectionState.committed as? DigitalHumanSelection.Public
    val committedSkuId = committed?.value?.skuId
    // Returns null when the committed selection is not Public or its SKU is missing from the
    // appearances.
    return committedSkuId.takeIf { it in availableSkuIds }
}
