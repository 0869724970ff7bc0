/*
 * Resubmits an AI creation task by id, keeping isPaying true while the request runs and invoking
 * onSuccess on the main thread only when it succeeds.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AiCreationTaskAgain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AigcInputRp.aiCreationTaskAgain(taskId: String, onSuccess: () -> Unit) {
    try {
        isPaying.value = true
        val resp = api.aiCreationTaskAgainAuthed(
            AiCreationTaskAgain.Request(taskId = taskId)
        )
        // A successful response with null data is still treated as failure.
        if (!resp.success || resp.data == null) {
            throw Throwable(resp.msg)
        }
        isPaying.value = false
        withContext(Dispatchers.Main) {
            onSuccess()
        }
    } catch (e: Throwable) {
        isPaying.value = false
        e.message?.let { toast(it) }
    }
}
