/*
 * Collects the view model's UI state into ObserveUiStateCollector and suspends while collection
 * runs.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.app.kit.LogPrinter
import kotlinx.coroutines.flow.distinctUntilChanged
import unnamed.ComposeCallbackDispatcher

internal suspend fun VideoEditorActivity.observeUiState() {
    LogPrinter.logMessage("VideoEditorActivity.observeViewModel - Starting to collect UI state")
    // When the comparator returns true, the two states count as unchanged and the newer one is
    // skipped.
    viewModel!!.uiState.distinctUntilChanged { old, new -> ComposeCallbackDispatcher(10).invoke(old, new) as Boolean }.collect(ObserveUiStateCollector(activity = this))
}
