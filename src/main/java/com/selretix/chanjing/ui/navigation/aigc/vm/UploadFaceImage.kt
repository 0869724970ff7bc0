/*
 * Wraps the upload and check steps in a coroutineScope, so a failure in either parallel check
 * comes back here as one exception. Cancellation is rethrown. Any other failure reruns the account
 * check and lets handleCheckFailure choose between the check dialog and a toast. Either way, the
 * state ends as Error.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 上传人脸形象并检测
 */
private suspend fun AigcDialogRp.uploadFaceImage(
    userId: Long?,
    token: String,
    authorizationOwner: FaceAuthorizationRequestOwner,
    uri: Uri,
    state: MutableStateFlow<UiState<String>>
) {
    try {
        coroutineScope {
            uploadFaceImageBody(this, uri, userId, token, authorizationOwner, state)
        }
    } catch (cause: CancellationException) {
        // Rethrowing lets cancellation stop the caller; the Throwable branch below would otherwise
        // turn it into an Error state.
        throw cause
    } catch (cause: Throwable) {
        checkImageAccount(userId, token, authorizationOwner)
        val shouldShowCheckDialog = handleCheckFailure(
            throwable = cause,
            authorizationOwner = authorizationOwner,
            pendingException = AigcDialogRp.PendingImage(
                uri = uri,
                state = state,
                true
            )
        )
        if (shouldShowCheckDialog) {
            // The continuation dialog opens only while authorizationGate holds no image match
            // failure.
            showImageCheckContinuation.value = authorizationGate.imageMatchFailure.value == null
        } else {
            cause.message?.let { message ->
                longToast(message)
            }
        }
        // The URL uploaded earlier for this uri is kept only while this state is still in
        // pendingImages, otherwise data is null.
        state.value = UiState.Error(
            data = uploadedImages[uri.toString()]?.url
                .takeIf { pendingImages.containsKey(state) },
            message = cause.message ?: "上传失败",
            throwable = cause
        )
    }
}
