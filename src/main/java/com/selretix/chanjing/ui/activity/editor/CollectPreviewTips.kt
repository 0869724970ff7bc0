package com.selretix.chanjing.ui.activity.editor

/**
 * Collect preview tip messages from the ViewModel and show them.
 */
internal suspend fun VideoEditorActivity.collectPreviewTips() {
    // Each emitted message goes to showPreviewTip.
    viewModel.previewTipMessage.collect { message ->
        showPreviewTip(message)
    }
}
