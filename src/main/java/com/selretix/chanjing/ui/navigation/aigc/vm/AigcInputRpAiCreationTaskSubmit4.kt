/*
 * Submits an AI creation task built from reference images and a prompt, using isSupportedVideo or
 * isPaying as the busy flag depending on isFocus. Failed input, login, app, model and response
 * checks all throw, so each failure ends in the catch block, which clears the flag and shows a
 * toast. Recording the submit runs in a separately launched coroutine and is not awaited.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Submits an AI creation task for the current app and model of [AigcInputRp],
 * keeping the matching loading flag set while the request runs.
 */
internal suspend fun AigcInputRp.aiCreationTaskSubmit4(
    scope: CoroutineScope,
    refImgUrl: List<String>,
    refPrompt: String,
    isFocus: Boolean,
    onSuccess: () -> Unit,
) {
    try {
        // Rejects an empty image list, and a single image with an empty prompt; two images with an
        // empty prompt still pass.
        if (refImgUrl.isEmpty() || (refImgUrl.size == 1 && refPrompt.isEmpty())) {
            throw NullPointerException("prompt or image is null")
        }
        if (isFocus) {
            isSupportedVideo.value = true
        } else {
            isPaying.value = true
        }

        val user = userInfo.value
        if (user == null || user.userId == 0L) {
            throw NullPointerException("must login")
        }

        val tagValue = curApp.value ?: throw NullPointerException("current tag is null")
        // Launched on scope, so a failure in recordSubmitTask is not caught by this try block.
        scope.launch {
            recordSubmitTask(tagValue)
        }

        val model = aigcModel.value ?: throw NullPointerException("current model is null")
        val rsp = api.aiCreationTaskSubmitAuthed(
            AiCreationTaskSubmit.Request(
                modelId = model.id.toLong(),
                prompt = refPrompt,
                imgList = refImgUrl,
                variableCount = finalNumber.value.toInt(),
                tagCode = tagValue.tagCode
            ).let { req ->
                if (user.isWhiteUser) {
                    // White-list users send the stored resolution as the aspect ratio, or "9:16"
                    // when none is set.
                    req.copy(aspectRatio = whiteListResolution.value ?: "9:16")
                } else {
                    req
                }
            }
        )
        // A failed response or missing data is thrown with the server message, so it is handled by
        // the catch block.
        if (!rsp.success || rsp.data == null) {
            throw Throwable(rsp.msg)
        }
        // The flag is reset before onSuccess runs, so the callback already sees the idle state.
        if (isFocus) {
            isSupportedVideo.value = false
        } else {
            isPaying.value = false
        }
        withContext(Dispatchers.Main) {
            onSuccess()
        }
    } catch (e: Throwable) {
        if (isFocus) {
            isSupportedVideo.value = false
        } else {
            isPaying.value = false
        }
        // Cancellation shows its own message, if it has one; any other error shows a generic retry
        // toast.
        if (e is CancellationException) {
            e.message?.let { longToast(it) }
        } else {
            longToast("上传失败，请重试")
        }
    }
}
