package com.selretix.chanjing.ui.activity.editor

import android.view.View

/**
 * Collect state from the ViewModel and update the UI.
 */
internal suspend fun VideoEditorActivity.collectUiState() {
    viewModel.uiState.collect { state ->
        // Update audio man button text
        binding.scriptEditor.btnVoiceText.setText(
            state.audioManButtonText
        )

        // Update script editor
        if (binding.scriptEditor.editScript.text.toString() != state.currentScript) {
            // Only sets the text when it differs, so typing isn't overwritten on each state
            // emission.
            binding.scriptEditor.editScript.setText(state.currentScript)
        }

        // Update subtitle checkbox
        binding.panelControl.checkableSubtitle.isChecked = state.isSubtitleVisible
        val cost = state.countCost
        // A negative cost hides the label and icon; zero or more is shown.
        if (cost < 0) {
            binding.topBar.txtCost.visibility = View.GONE
            binding.topBar.icCost.visibility = View.GONE
        } else {
            binding.topBar.txtCost.visibility = View.VISIBLE
            binding.topBar.icCost.visibility = View.VISIBLE
            binding.topBar.txtCost.text = "${state.countCost}"
        }
    }
}
