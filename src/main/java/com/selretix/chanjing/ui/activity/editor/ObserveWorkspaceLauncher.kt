/*
 * Collects every workspace emission, with no filtering, into ObserveWorkspaceCollector and
 * suspends while collection runs.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.app.kit.LogPrinter

internal suspend fun VideoEditorActivity.observeWorkspace() {
    LogPrinter.logMessage("VideoEditorActivity.observeViewModel - Starting to collect workspace model")
    viewModel!!.workspaceModel.collect(ObserveWorkspaceCollector(activity = this))
}
