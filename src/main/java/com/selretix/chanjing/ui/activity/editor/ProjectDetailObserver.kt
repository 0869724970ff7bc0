/*
 * Suspends while passing every project detail from the view model, nulls included, to
 * ProjectDetailCollector.
 */
package com.selretix.chanjing.ui.activity.editor

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeProjectDetail(activity: VideoEditorActivity) {
    activity.viewModel.projectDetail.collect(ProjectDetailCollector(activity))
}
