/*
 * Checks the uri, uploads the image, then runs compliance and face detection on the returned URL.
 * Http uris skip the local type and size checks and run the two checks one after the other. Local
 * uris run them in parallel in the caller's scope. On success this state leaves pendingImages and
 * becomes Success with the URL.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.ext.checkCompliance
import com.selretix.chanjing.ext.faceDetect
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.common.ext.isHttpUri
import com.selretix.chanjing.ui.common.ext.isUriUnusable
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 上传人脸形象，并进行合规与人脸检测
 */
internal suspend fun AigcDialogRp.uploadFaceImageBody(
    scope: CoroutineScope,
    uri: Uri,
    userId: Long?,
    token: String,
    authorizationOwner: FaceAuthorizationRequestOwner,
    state: MutableStateFlow<UiState<String>>
) {
    // Failing here means nothing is uploaded for an unusable uri.
    if (uri.isUriUnusable()) {
        throw IllegalArgumentException("文件路径无效")
    }
    val image = if (uri.isHttpUri) {
        // Http uris get an empty file name and the fixed limit of 20 × 1048576 = 20971520 bytes,
        // not the model limit.
        uploadDialogImage(
            uri = uri,
            fileName = "",
            maxSize = 20 * 1048576L, // 大文件限制 20MB
            userId = userId,
            token = token
        ).also { image ->
            checkImageAccount(userId, token, authorizationOwner)
            image.url.checkCompliance(
                protected = image.checks
            )
            faceDetect(imageUrl = image.url)
        }
    } else {
        val mediaInfo = AppContext.instance.context.contentResolver.getUriMediaInfo(uri)
        if (mediaInfo.fileType != "image") {
            throw IllegalArgumentException("图片类型错误:${mediaInfo.mimeType}")
        }
        // The model's reference image limit wins when set.
        val maxSize =
            aigcModel.value?.referenceImage?.maxSize ?: (20 * 1048576L)
        if (mediaInfo.fileSize > maxSize) {
            // The limit is shown in whole MB by integer division, so 11010048 bytes reads as 10MB.
            throw IllegalArgumentException("文件大小超过${maxSize / 1048576}MB限制")
        }
        state.value = UiState.Loading(
            progress = 0.1f,
            message = "正在上传 ${mediaInfo.fileName}",
            data = mediaInfo.uri.toString()
        )
        uploadDialogImage(
            uri = uri,
            fileName = mediaInfo.fileName,
            maxSize = maxSize,
            userId = userId,
            token = token
        ).also { image ->
            checkImageAccount(userId, token, authorizationOwner)
            val url = image.url
            // 合规检测与人脸检测并行执行
            val checkComplianceInfo = scope.async {
                url.checkCompliance(protected = image.checks)
            }
            val faceDetectInfo = scope.async {
                faceDetect(imageUrl = url)
            }
            // Awaiting both means Success is never set before both checks end.
            checkComplianceInfo.await()
            faceDetectInfo.await()
        }
    }
    checkImageAccount(userId, token, authorizationOwner)
    pendingImages.remove(state)
    // The flag is cleared only once no other image is pending.
    if (pendingImages.isEmpty()) {
        showImageCheckContinuation.value = false
    }
    state.value = UiState.Success(data = image.url)
}
