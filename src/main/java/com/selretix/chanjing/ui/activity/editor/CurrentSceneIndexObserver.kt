/*
 * Suspends while passing every current scene index from the view model to
 * CurrentSceneIndexCollector.
 */
package com.selretix.chanjing.ui.activity.editor

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeCurrentSceneIndex(activity: VideoEditorActivity) {
    activity.viewModel.currentSceneIndex.collect(CurrentSceneIndexCollector(activity))
}
