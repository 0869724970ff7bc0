/*
 * Asks the server to rerun an AI creation task, using isPriceLoading as the busy flag. onSuccess
 * runs on the main thread only when the response succeeds and carries data.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AiCreationTaskAgain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AigcDialogRp.aiCreationTaskAgain(taskId: String, onSuccess: () -> Unit) {
    runCatching {
        isPriceLoading.value = true
        val response = api.aiCreationTaskAgainAuthed(AiCreationTaskAgain.Request(taskId))
        // A successful response with null data still counts as a failure, and a null msg leaves
        // nothing to toast.
        if (!response.success || response.data == null) {
            throw Throwable(response.msg)
        }
        isPriceLoading.value = false
        withContext(Dispatchers.Main) {
            onSuccess()
        }
    }.onFailure {
        isPriceLoading.value = false
        it.message?.let { message ->
            toast(message)
        }
    }
}
