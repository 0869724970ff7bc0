/*
 * Submits one AI creation to the community with a single tag, keeping rp.isPaying true only while
 * the call is pending. On success the callback runs on the main dispatcher; other failures clear
 * the flag and toast any message.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AiCreationPushCommunity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiCreationPushCommunityTask(
    private val rp: AigcInputRp,
    private val taskId: String,
    private val tagId: String,
    private val mediaUri: String,
    private val name: String,
    private val onSuccess: () -> Unit,
) {
    suspend fun run() {
        try {
            // The flag is set before tagId.toLong(), so a non-numeric tag id also lands in the
            // catch and clears it.
            rp.isPaying.value = true
            val dto = with(rp.api) {
                aiCreationPushCommunityAuthed(
                    AiCreationPushCommunity.Request(
                        aiCreationId = taskId,
                        tagIds = listOf(tagId.toLong()),
                        opusUrl = mediaUri,
                        name = name,
                    )
                )
            }
            // A reply with success false takes the catch path; if msg is null, no toast is shown.
            if (!dto.success) throw Exception(dto.msg)
            rp.isPaying.value = false
            withContext(Dispatchers.Main) {
                AiCreationPushSuccessNotifier(onSuccess).run()
            }
        } catch (t: Throwable) {
            rp.isPaying.value = false
            // Cancellation still clears the flag but is rethrown instead of toasted.
            if (t is CancellationException) throw t
            t.message?.let(::toast)
        }
    }
}
