/*
 * Uploads a local video file to object storage, then starts a compliance check on the returned
 * URL. While the upload runs, the caller gets progress reports; afterwards it receives the final
 * URL and state messages. The error and success callbacks are packed into an UpdateFileAction for
 * the check. The check runs in a coroutine launched on viewModelScope, so this function returns as
 * soon as the check is started.
 */
package com.selretix.component.dh.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

internal suspend fun UploadVideoViewModel.updateFileBody(
    videoPath: String,
    fileName: String,
    type: Int,
    onProgress: ((Int) -> Unit)?,
    onUploaded: ((String) -> Unit)?,
    onStateCallBack: ((String) -> Unit)?,
    onErrorCallBack: ((String) -> Unit)?,
    currentScriptTextId: Int?,
    onSuccessCallback: ((String) -> Unit)?
) {
    try {
        // Any type other than 1 maps to index 0, and that index selects the upload service from
        // ossUploadImageType.
        val imageType = if (type == 1) 1 else 0
        val tempFile = File(videoPath)
        // Uploads the file while reporting progress every 500 ms
        val finalUrl = pollProgress(onProgress, 500L) {
            // The size limit is 1024 × 1024 × 1024 = 1,073,741,824 bytes. A blank fileName falls
            // back to the file's own name.
            injectedService.value.upload(
                request = OssUploadRequest(
                    source = OssUploadSource.LocalFile(
                        file = tempFile,
                        displayName = fileName.ifBlank { tempFile.name }
                    ),
                    service = commonRepository.ossUploadImageType[imageType],
                    maxBytes = 1024L * 1024 * 1024,
                )
            )
        }
        onUploaded?.invoke(finalUrl)
        onStateCallBack?.invoke("上传成功")

        onStateCallBack?.invoke("正在进行违规检测...")
        val action = UpdateFileAction(
            this,
            onStateCallBack,
            type,
            finalUrl,
            currentScriptTextId,
            onErrorCallBack,
            onSuccessCallback
        )

        // The surrounding try does not catch failures inside the launched check, because they
        // happen after this function has returned.
        viewModelScope.launch {
            checkCompliance(
                finalUrl,
                1,
                action
            )
        }
    } catch (cancellation: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; without it, the catch below would
        // report cancellation as an upload failure.
        throw cancellation
    } catch (throwable: Throwable) {
        onErrorCallBack?.invoke(throwable.message ?: "上传失败")
    }
}
