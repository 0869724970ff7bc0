/*
 * Handles a failed source replacement for the still-current job and authorization owner by
 * restoring the previous image or showing an error, reporting failure, and toasting the message
 * unless the authorization gate took the error over.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import kotlinx.coroutines.Job

internal fun ImageCustomPersonRp.handleReplacementError(
    activeJob: Job,
    authorizationOwner: FaceAuthorizationRequestOwner,
    error: Throwable,
    previousImage: String?
) {
    if (replaceSourceJob !== activeJob || !authorizationGate.isOwnerCurrent(authorizationOwner)) return
    // The third argument is true when the source preparer does not allow automatic authorization.
    val authorizationHandled = authorizationGate.handleAuthorizationError(
        error,
        authorizationOwner,
        !sourcePreparer.allowsAutomaticAuthorization
    )
    // 鉴权错误已被接管时，停止本次校验会话的自动重试。
    if (authorizationHandled) {
        sourcePreparer.imageCheckSession?.autoRetryEnabled = false
    }
    // With a previous image the user keeps seeing it, and the state becomes an error only when
    // there is none.
    sourceImageState.value = previousImage?.let(UiState::Success) ?: UiState.Error(
        message = error.message ?: "图片上传校验失败",
        cause = error
    )
    sourceResultReporter(false)
    if (authorizationHandled) {
        // 鉴权错误已由授权流程处理，不再弹出 toast。
        return
    }
    error.message?.let(::longToast)
}
