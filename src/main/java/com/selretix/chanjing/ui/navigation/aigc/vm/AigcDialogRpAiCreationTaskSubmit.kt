/*
 * Submits an AI creation task for AigcDialogRp from values captured before the call. It checks the
 * user, tag and input, sets one loading flag, builds a request and passes it to submitPricedImage.
 * Cancellation, and any error raised while showing a failure, is held and rethrown only after
 * finally has run. finally always resets submitting and bumps the refresh counter, and it clears
 * the flag only if one was set. onSuccess runs last, and only when the submission returned true.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import com.selretix.chanjing.ui.navigation.aigc.proto.DialogSubmitRequestInput
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext

internal suspend fun AigcDialogRp.submitAiCreationTask(
    frozenUser: UserInfoData?,
    frozenTag: AigcApp?,
    frozenInput: DialogSubmitRequestInput?,
    isFocus: Boolean,
    onSubmitStarted: () -> Unit,
    onSubmitFinished: () -> Unit,
    authorizationOwner: FaceAuthorizationRequestOwner,
    frozenRatio: String?,
    onSuccess: () -> Unit,
) {
    // Lets finally clear the flag and call onSubmitFinished only if the flag and onSubmitStarted
    // were actually applied.
    var submitterActivated = false
    var submitSuccess = false
    // A held throwable propagates only after cleanup and the finish callback have run.
    var throwableToRethrow: Throwable? = null
    try {
        val user = frozenUser ?: throw NullPointerException("must login")
        // A user id of 0 is rejected the same way as a missing user.
        if (user.userId == 0L) throw NullPointerException("must login")

        val currentTag = frozenTag ?: throw NullPointerException("current tag is null")
        val currentInput = frozenInput ?: throw IllegalArgumentException("参数尚未就绪，请重试")

        // isFocus picks which flag shows progress, and finally clears that same flag.
        if (isFocus) {
            isSubmitInProgress.value = true
        } else {
            isPriceLoading.value = true
        }
        submitterActivated = true
        notifySubmitStarted(onSubmitStarted)

        // Fire-and-forget report on the current coroutine's scope
        CoroutineScope(currentCoroutineContext()).reportAiCreationTaskTag(currentTag)

        val baseRequest = AiCreationTaskSubmit.Request(
            model_id = currentInput.model.id.toLong(),
            mode_code = currentInput.model.creationModeCode?.takeIf(String::isNotBlank),
            prompt = currentInput.prompt,
            ref_image = currentInput.referenceUrls,
            sc = currentInput.numberOfImages.toInt(),
            tag = currentTag.tagCode,
        )
        // Only users for whom isWhiteUser() is true send an aspect ratio, which defaults to 9:16
        // when none was captured.
        val request = if (user.isWhiteUser()) {
            baseRequest.copy(ar = frozenRatio ?: "9:16")
        } else {
            baseRequest
        }

        val uploadResult = submitPricedImage(
            request = request,
            userId = user.userId,
            token = user.token,
            onSubmitStarted = onSubmitStarted,
            onSubmitFinished = onSubmitFinished,
            authorizationOwner = authorizationOwner,
        )
        submitSuccess = uploadResult
    } catch (ce: CancellationException) {
        throwableToRethrow = ce
    } catch (e: Throwable) {
        // Other failures are shown to the user and not rethrown
        try {
            // When the owner is no longer active, this cancellation is caught just below and held
            // for rethrow, so no toast is shown.
            if (!authorizationGate.isOwnerActive(authorizationOwner)) {
                throw CancellationException("生成页面已离开")
            }
            // The toast appears only when the gate reports that it did not handle the failure.
            if (!authorizationGate.handleFailure(e, authorizationOwner, false)) {
                longToast("上传失败，请重试")
            }
        } catch (presentationError: Throwable) {
            throwableToRethrow = presentationError
        }
    } finally {
        // Runs on every path, including validation failures that happen before any flag was set.
        submitting.set(false)
        bumpRefreshCounter()
        if (submitterActivated) {
            if (isFocus) {
                isSubmitInProgress.value = false
            } else {
                isPriceLoading.value = false
            }
            notifySubmitFinished(onSubmitFinished)
        }
    }

    throwableToRethrow?.let { throw it }
    // onSuccess is called only after onSubmitFinished has already been called.
    if (submitSuccess) {
        notifySuccess(onSuccess)
    }
}
