/*
 * Rebuilds a past creation from the app model stored under the task id and pushes it into the
 * screen state on the main thread.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.aigc.proto.restoreCreationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun AigcVideoGenerateRp.restoreHistoryTask(taskId: String) {
    // With no stored model, the current creation state is left unchanged.
    val model = dao.observeAppByCode(taskId).first() ?: return
        val restored =
            restoreCreationState(
                model.promptInput,
                model.refResources,
                model.richPrompt,
                model.digitalPerson,
                model.imgUrlsInput,
            )
        // Refresh runs on the main thread and replaces prompt references with the restored ones.
        withContext(Dispatchers.Main.immediate) {
            refreshCreation(
                state = restored,
                replacePromptRefs = true,
                includeConfiguration = true,
                showQuickPicks = true,
            )
        }
}
