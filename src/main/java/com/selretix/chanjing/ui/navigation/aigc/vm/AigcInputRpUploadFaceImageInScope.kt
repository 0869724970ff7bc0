/*
 * Validates a picked image and uploads it to OSS. It then runs a compliance check and face
 * detection on the returned path at the same time, and publishes Success only when both pass.
 * Every validation, upload or check failure is thrown, so it must run inside uploadFaceImage's
 * coroutineScope, which catches the failure and reports it.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.ext.checkCompliance
import com.selretix.chanjing.ext.faceDetect
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.common.ext.isHttpUri
import com.selretix.chanjing.ui.common.ext.isUriUnusable
import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun CoroutineScope.uploadFaceImageInScope(
    rp: AigcInputRp,
    uri: Uri,
    state: MutableStateFlow<UiState<String>>
) {
    if (uri.isUriUnusable()) {
        throw IllegalArgumentException("文件路径无效")
    }
    // A URI that passes isHttpUri is published unchanged as Success, with no type, size, upload or
    // content checks.
    if (uri.isHttpUri()) {
        state.value = UiState.Success(uri.toString())
        return
    }
    val mediaInfo = AppContext.context.contentResolver.getUriMediaInfo(uri)
    if (mediaInfo.fileType != "image") {
        throw IllegalArgumentException("图片类型错误:${mediaInfo.mimeType}")
    }
    // When no model or reference-image limit is loaded, the limit falls back to 20971520 bytes (20
    // × 1024 × 1024). The same value also caps the upload through maxBytes.
    val maxSize = rp.aigcModel.value?.referenceImage?.maxSize ?: 20971520L
    if (mediaInfo.fileSize > maxSize) {
        // Integer division truncates the shown limit: a limit of 16000000 bytes is reported as
        // 15MB.
        throw IllegalArgumentException("文件大小超过${maxSize / 1024 / 1024}MB限制")
    }
    state.value = UiState.Loading(
        0.1f,
        "正在上传 ${mediaInfo.fileName}",
        mediaInfo.uri.toString()
    )
    val uploadRequest = OssUploadRequest(
        OssUploadSource.ContentUri(uri, mediaInfo.fileName),
        "aigc_creation_photo",
        maxBytes = maxSize
    )
    val fullPath = rp.ossUploader.upload(uploadRequest)
    // Both checks run as children of the receiver scope. If either throws, the scope cancels the
    // other and the exception reaches uploadFaceImage.
    val checkComplianceInfo = async {
        fullPath.checkCompliance()
    }
    val faceDetectInfo = async {
        fullPath.faceDetect()
    }
    // Success is set only after both awaits return, so the path is never exposed before both
    // checks finish.
    checkComplianceInfo.await()
    faceDetectInfo.await()
    state.value = UiState.Success(fullPath)
}
