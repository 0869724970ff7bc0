/*
 * Handles a failed add-task request. Ordinary errors only show a toast. Authorization or
 * image-replacement errors store a RecoveryDraft, pass the error to faceAuthorizationGate, and may
 * update the imageChecked and imageCheckSession state.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationRequiredException
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckException
import kotlin.jvm.internal.Ref

/** Shows the failure, or keeps a recovery draft and passes the error to the face authorization gate. */
internal fun ComfyuiRp.handleAddTaskFailure(
    isCurrent: () -> Boolean,
    error: Exception,
    requestData: AppstoreAddTaskV2Dto.Request,
    owner: Pair<Long, String>,
    version: Long,
    authorizationOwner: FaceAuthorizationRequestOwner,
    requestSent: Ref.BooleanRef,
    responseReceived: Ref.BooleanRef
) {
    // A stale call, as reported by isCurrent, shows nothing and changes no state.
    if (!isCurrent()) return

    val authorizationRequired =
        error is FaceAuthorizationRequiredException ||
            (error as? ImageCheckException)?.kind == ImageCheckException.Kind.AUTHORIZATION_REQUIRED
    val requiresImageReplacement = (error as? ImageCheckException)?.requiresImageReplacement == true

    if (!authorizationRequired && !requiresImageReplacement) {
        // A request that was sent but got no response may still have been accepted, so the toast
        // asks the user to check the task list instead of showing the error.
        if (requestSent.element && !responseReceived.element) {
            "生成受理结果尚未确认，请先刷新任务列表核实".toast()
            return
        }
        error.message?.toast()
        return
    }

    recoveryDraft = ComfyuiRp.RecoveryDraft(
        requestData = requestData,
        owner = owner,
        formVersion = version,
        failedImageUrl = if (error is ImageCheckException) imageCheckSession?.lastFailedImageUrl else null
    )

    faceAuthorizationGate.handleAuthorizationError(
        error,
        authorizationOwner,
        imageChecked || imageCheckSession?.allowsAutomaticAuthorization == false
    )
    // These flags are set after the gate call, so a first authorization failure passes false when
    // the session allowed automatic authorization.
    if (authorizationRequired) {
        imageCheckSession?.allowsAutomaticAuthorization = false
        imageChecked = true
    }
}
