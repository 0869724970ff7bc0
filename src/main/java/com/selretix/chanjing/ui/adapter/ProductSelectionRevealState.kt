package com.selretix.chanjing.ui.adapter

/**
 * View-layer reveal state shared by persistent selection UI.
 */
class ProductSelectionRevealState {
    var activeGoodsSn: String? = null
    /**
     * Cleared on drag and detach. Not cleared after a reveal.
     */
    var pendingGoodsSn: String? = null
}
