/*
 * Deletes an AI creation task on the server, then removes it from HomeGenerationStore for the
 * given account and from the local dao. isImageUploading serves as the busy flag, and failures are
 * reported by toast.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AiCreationTaskDel
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationAccount
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AigcDialogRp.aiCreationTaskDel(
    taskId: String,
    homeAccount: HomeGenerationAccount,
    onSuccess: () -> Unit,
) {
    runCatching {
        isImageUploading.value = true
        val response = api.aiCreationTaskDelAuthed(AiCreationTaskDel.Request(taskId))
        if (!response.success) {
            throw Exception(response.msg)
        }
        // Local copies are removed only after the server confirms the delete, so a failed request
        // leaves them in place.
        HomeGenerationStore.removeTemplate(taskId, homeAccount)
        isImageUploading.value = false
        dao.deleteTasks(listOf(taskId))
        withContext(Dispatchers.Main) {
            onSuccess()
        }
    }.onFailure {
        isImageUploading.value = false
        it.message?.let { message -> toast(message) }
    }
}
