/*
 * Validates a picked image, uploads it to OSS and runs one compliance check on the returned path.
 * It reports progress through the given state flow. It uses the same checks as
 * uploadFaceImageInScope but skips face detection and handles its own errors. Failures become a
 * toast of the message and an Error state, while cancellation is rethrown.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.ext.checkCompliance
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.common.ext.isHttpUri
import com.selretix.chanjing.ui.common.ext.isUriUnusable
import com.selretix.chanjing.ui.common.state.UiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun AigcInputRp.uploadImage(uri: Uri, state: MutableStateFlow<UiState<String>>) {
    try {
        if (uri.isUriUnusable()) {
            throw IllegalArgumentException("文件路径无效")
        }
        if (uri.isHttpUri()) {
            state.value = UiState.Success(uri.toString())
            return
        }
        val mediaInfo = AppContext.context.contentResolver.getUriMediaInfo(uri)
        if (mediaInfo.fileType != "image") {
            throw IllegalArgumentException("图片类型错误:${mediaInfo.mimeType}")
        }
        // Uses the same 20 MB default as the face path, and maxBytes passes the limit to the
        // uploader too.
        val maxSize = aigcModel.value?.referenceImage?.maxSize ?: 20971520L
        if (mediaInfo.fileSize > maxSize) {
            throw IllegalArgumentException("文件大小超过${maxSize / 1024 / 1024}MB限制")
        }
        // Loading at 0.1 progress is set only after all local checks pass, so an invalid file goes
        // straight to Error.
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
        val file = ossUploader.upload(uploadRequest)
        // Runs after the upload, one step after another. If it throws, the state becomes Error
        // even though the upload already returned a path.
        file.checkCompliance()
        state.value = UiState.Success(file)
    } catch (ce: CancellationException) {
        throw ce
    } catch (t: Throwable) {
        // With a null message nothing is toasted, and the Error uses the generic fallback text.
        val msg = t.message
        msg?.longToast()
        state.value = UiState.Error(message = msg ?: "上传失败", exception = t)
    }
}
