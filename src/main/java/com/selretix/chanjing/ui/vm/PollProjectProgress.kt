/*
 * Polls a project's progress about once a second, passing every response to a
 * StartPollingCollector, for as long as the coroutine stays active and UserManager reports a
 * token.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.pollProjectProgress(
    viewModel: VideoAndDraftViewModel,
    projectId: String
) {
    while (this.isActive && UserManager.hasToken()) {
        viewModel.projectRepository.getVideoProjectProgress(
            ProjectVideoProjectProgressRequest(projectId)
        ).collect(StartPollingCollector(viewModel, projectId))
        // Because delay is cancellable, cancelling the coroutine during the pause ends the loop
        // promptly.
        delay(1000)
    }
}
