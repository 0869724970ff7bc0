package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState

// Stays in loading until the price belongs to the requested template.
private fun selectTplPrice(
    targetTplId: String,
    pair: Pair<String, UiState<TemplatePricing>>
): UiState<TemplatePricing> {
    // A price still tagged with an earlier template id is never shown.
    return if (pair.first == targetTplId) pair.second else UiState.Loading()
}
