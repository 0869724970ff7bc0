/*
 * Uploads a user-chosen reference image for the AIGC dialog and reports its progress through the
 * caller's UiState flow. Local URIs are checked for image type and size from content-resolver
 * metadata before upload, while http URIs skip that step. After upload, the account is checked
 * both before and after the compliance check of the returned URL. Success removes the state from
 * pendingImages and publishes the URL. Any failure other than cancellation goes to
 * handleCheckFailure or a toast, and ends as UiState.Error.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.ext.checkCompliance
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.common.ext.isHttpUri
import com.selretix.chanjing.ui.common.ext.isUriUnusable
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CancellationException

internal suspend fun AigcDialogRp.uploadImage(
    uri: Uri,
    userId: Long?,
    token: String?,
    authorizationOwner: FaceAuthorizationRequestOwner,
    state: MutableStateFlow<UiState<String?>>
) {
    // The IllegalArgumentExceptions thrown below are caught here too, so every validation failure
    // also ends as an Error state.
    try {
        if (uri.isUriUnusable()) {
            throw IllegalArgumentException("文件路径无效")
        }

        // Remote images skip the local type and size checks
        if (uri.isHttpUri()) {
            // No media info is read for remote URIs, so an empty file name and the fixed limit are
            // passed.
            val image = uploadDialogImage(uri, "", 20971520L, userId, token)
            checkImageAccount(
                userId = userId,
                token = token,
                authorizationOwner = authorizationOwner
            )
            image.url.checkCompliance(checks = image.checks)
            checkImageAccount(
                userId = userId,
                token = token,
                authorizationOwner = authorizationOwner
            )
            // The continuation flag is cleared only once no other image is still pending.
            pendingImages.remove(state)
            if (pendingImages.isEmpty()) {
                showImageCheckContinuation.value = false
            }
            state.value = UiState.Success(image.url)
            return
        }

        val mediaInfo = AppContext.instance.context.contentResolver.getUriMediaInfo(uri)
        val imageSize = if (mediaInfo.fileType == "image") {
            // The model's referenceImage maxSize wins when present; with no model the limit is
            // 20971520 bytes, which the message below reports as 20MB.
            aigcModel.value?.referenceImage?.maxSize ?: 20971520L
        } else {
            throw IllegalArgumentException("图片类型错误:${mediaInfo.mimeType}")
        }
        if (mediaInfo.fileSize > imageSize) {
            throw IllegalArgumentException("文件大小超过${imageSize / 1048576L}MB限制")
        }

        // Loading is published only on the local path, at progress 0.1, with the source URI as its
        // url.
        state.value = UiState.Loading(0.1f, message = "正在上传 ${mediaInfo.fileName}", url = mediaInfo.uri.toString())
        val image = uploadDialogImage(uri, mediaInfo.fileName, imageSize, userId, token)
        checkImageAccount(
            userId = userId,
            token = token,
            authorizationOwner = authorizationOwner
        )
        val url = image.url
        val checkStatuses = image.checks
        url.checkCompliance(checks = checkStatuses)
        checkImageAccount(
            userId = userId,
            token = token,
            authorizationOwner = authorizationOwner
        )
        pendingImages.remove(state)
        if (pendingImages.isEmpty()) {
            showImageCheckContinuation.value = false
        }
        state.value = UiState.Success(url)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        checkImageAccount(
            userId = userId,
            token = token,
            authorizationOwner = authorizationOwner
        )
        // When handleCheckFailure takes the error, the image is kept as pending, and the
        // continuation shows only if no image match failure is recorded.
        if (handleCheckFailure(e, authorizationOwner, AigcDialogRp.PendingImage(uri, state, false))) {
            showImageCheckContinuation.value = authorizationGate.imageMatchFailure.value == null
        } else {
            e.message?.longToast()
        }
        // The earlier uploaded URL is kept in the Error only while this state is still in
        // pendingImages; otherwise it is null.
        val imgUrl = uploadedImages[uri.toString()]?.url
        val pendingImgUrl = if (pendingImages.containsKey(state)) imgUrl else null
        state.value = UiState.Error(pendingImgUrl, e.message ?: "上传失败", e)
    }
}
