/*
 * Delegates initial data loading to the activity's view model, which must be non-null.
 */
package com.selretix.chanjing.ui.activity.editor

internal suspend fun VideoEditorActivity.loadViewModelState() {
    viewModel!!.loadInitialData()
}
