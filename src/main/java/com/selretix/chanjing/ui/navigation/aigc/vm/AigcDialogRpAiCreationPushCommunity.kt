/*
 * Publishes an AI creation to the community under one tag through the authenticated API.
 * isPriceLoading stays true while the request runs. onSuccess runs on the main thread only after
 * the server reports success, and other failures are shown as a toast.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AiCreationPushCommunity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AigcDialogRp.aiCreationPushCommunity(
    taskId: String,
    tagId: String,
    mediaUri: String,
    name: String,
    onSuccess: () -> Unit
) {
    runCatching {
        isPriceLoading.value = true
        // If tagId is not numeric, toLong() throws here and onFailure handles it like a server
        // error.
        val response = api.aiCreationPushCommunityAuthed(
            AiCreationPushCommunity.Request(
                aiCreationId = taskId ,
                tagIds = listOf(tagId.toLong()),
                opusUrl = mediaUri,
                name = name
            )
        )
        if (!response.success) {
            throw Exception(response.msg)
        }
        isPriceLoading.value = false
        withContext(Dispatchers.Main) {
            onSuccess()
        }
    }.onFailure {
        isPriceLoading.value = false
        // Cancellation is rethrown so the coroutine still stops, after the loading flag has been
        // cleared.
        if (it is CancellationException) throw it
        it.message?.let { message ->
            toast(message)
        }
    }

}
