/*
 * Starts the UI-state and workspace observers in scope, then collects workspace changes for
 * autosave itself and suspends while that runs.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.app.kit.LogPrinter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal suspend fun VideoEditorActivity.observeViewModelLauncher(scope: CoroutineScope) {
    LogPrinter.logMessage("VideoEditorActivity.observeViewModel - Starting to observe ViewModel")
    
    // Observe UI state
    scope.launch {
        observeUiState()
    }
    
    // Observe workspace model
    scope.launch {
        observeWorkspace()
    }

    // Skips nulls and repeats, waits for 3 s without change, and drops the first settled value;
    // after that, edits at 0, 1 and 2 s trigger one autosave at 5 s.
    viewModel!!.workspaceModel.filterNotNull().distinctUntilChanged().debounce(3000L).drop(1).collect(ObserveWorkspaceRefresh(activity = this))
}
