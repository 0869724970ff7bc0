/*
 * Uploads an image, submits a generation task and handles a failed upload. A failure either sets
 * up a retry behind face authorization or shows a toast. finishUpload clears the submitting flag,
 * bumps the refresh counter and clears the loading flag chosen by isFocus, then calls
 * onSubmitFinished on the main dispatcher. It runs on every way out of upLoadImageAndSubmit.
 * onSuccess runs after it, and only when uploadImage has set shouldAutoRoute to true.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

private suspend fun AigcDialogRp.upLoadImageAndSubmit(
    authorizationOwner: FaceAuthorizationRequestOwner,
    uri: Uri,
    isFocus: Boolean,
    frozenUser: UserInfoData?,
    frozenTag: AigcApp?,
    frozenTemplate: AigcTpl,
    frozenModel: AigcModel?,
    frozenNumber: Int,
    onSubmitStarted: () -> Unit,
    onSubmitFinished: () -> Unit,
    frozenRatio: String?,
    onSuccess: () -> Unit
) {
    // A mutable box, starting false, so that uploadImage can report back whether to route on.
    val shouldAutoRoute = Ref.BooleanRef()
    try {
        // coroutineScope waits for any children and rethrows their failures, so they reach the
        // catch below.
        coroutineScope {
            uploadImage(isFocus,this@upLoadImageAndSubmit, frozenUser, frozenTag, frozenTemplate, uri, frozenModel, frozenNumber, onSubmitStarted, onSubmitFinished, authorizationOwner, shouldAutoRoute,frozenRatio)
        }
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) {
            // NonCancellable lets the suspending withContext inside finishUpload complete while
            // this coroutine is already cancelled.
            withContext(NonCancellable) {
                finishUpload(isFocus, onSubmitFinished)
            }
            throw throwable
        }
        try {
            // A stale owner becomes a cancellation, so the inner catch resets the state and
            // rethrows.
            if (!authorizationGate.isOwnerCurrent(authorizationOwner)) {
                throw CancellationException("生成页面已离开")
            }
            val currentImage = uploadedImages[uri.toString()]
            val checks = currentImage?.checks
            // This is false when there is no uploaded record or no checks for this uri.
            val shouldCheckAuthorization =
                checks != null && !checks.allowsAutomaticAuthorization
            val isPresenting = authorizationGate.isPresenting()
            val shouldRetryUpload = authorizationGate.shouldRetryUpload(
                throwable = throwable,
                owner = authorizationOwner,
                shouldCheckAuthorization = shouldCheckAuthorization
            )
            if (shouldRetryUpload) {
                // Automatic authorization is turned off for this image. If no authorization UI is
                // showing, the upload is queued under the uri, user id and token.
                checks?.allowsAutomaticAuthorization = false
                if (!isPresenting) {
                    pendingImage = null
                    pendingUploadKey =
                        Triple(uri, UserManager.userId, UserManager.token)
                }
            } else {
                longToast("上传失败，请重试")
            }
        } catch (handlingError: Throwable) {
            // The state is still reset before any error raised while handling the failure
            // propagates.
            finishUpload(isFocus, onSubmitFinished)
            throw handlingError
        }
    }
    finishUpload(isFocus, onSubmitFinished)
    if (shouldAutoRoute.element) {
        withContext(Dispatchers.Main) {
            onSuccess()
        }
    }
}

private suspend fun AigcDialogRp.finishUpload(
    isFocus: Boolean,
    onSubmitFinished: () -> Unit
) {
    // isFocus chooses which loading flag is cleared: the submit one or the price one.
    submitting.set(false)
    bumpRefreshCounter()
    if (isFocus) {
        isSubmitInProgress.value = false
    } else {
        isPriceLoading.value = false
    }
    withContext(Dispatchers.Main) {
        onSubmitFinished()
    }
}
