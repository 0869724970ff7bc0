/*
 * Deletes an AI creation task on the server, then drops it from HomeGenerationStore for the given
 * account and from the local dao, and runs onSuccess on the main thread.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AiCreationTaskDel
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationAccount
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AigcInputRp.aiCreationTaskDel(taskId: String, homeAccount: HomeGenerationAccount, onSuccess: () -> Unit) {
    try {
        isGenerating.value = true
        val resp = api.aiCreationTaskDelAuthed(
            AiCreationTaskDel.Request(aiCreationId = taskId)
        )
        if (!resp.success) {
            throw Exception(resp.msg)
        }
        // Local copies are removed only after the server confirms deletion, so a failed call
        // leaves them intact.
        HomeGenerationStore.removeTemplate(taskId, homeAccount)
        isGenerating.value = false
        dao.deleteTasks(listOf(taskId))
        withContext(Dispatchers.Main) { onSuccess() }
    } catch (e: Throwable) {
        isGenerating.value = false
        e.message?.let { toast(it) }
    }
}
