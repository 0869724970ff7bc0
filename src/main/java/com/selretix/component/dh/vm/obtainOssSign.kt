/*
 * Uploads a local file while reporting progress and passes the cloud path to the optional
 * callback. It then launches a compliance check on that path, whose results go to an
 * UploadVideoAction wrapping the step callbacks.
 */
package com.selretix.component.dh.vm

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * 获取oss所需的秘钥信息并上传
 * fileName 上传的 文件名字， 不传 默认文件名
 * type = 0 未知  1本地， 2 自带
 */
private suspend fun UploadVideoViewModel.obtainOssSign(
    videoPath: String,
    fileName: String? = null,
    type: Int = 1,
    onUploadProgress: (Int) -> Unit = {},
    upLoadSuccessCallBack: ((String) -> Unit)? = null,
    currentScriptTextId: Int? = null,
    onStepSuccessOnCallback: (
        sum: Int,
        index: Int,
        progress: String,
        isSuccess: Boolean,
        message: String
    ) -> Unit,
    onErrorCallBack: ((code: Int, stepIndex: Int, message: String) -> Unit)? = null,
) {
    try {
        // A null file name is passed to uploadFile as an empty string.
        val finalName = fileName ?: ""
        val file = File(videoPath)
        val cloudPath = uploadWithProgress(
            onUploadProgress,
            500L
        ) {
            uploadFile(
                file = file,
                videoName = finalName,
                type = type
            )
        }
        upLoadSuccessCallBack?.invoke(cloudPath)

        val onCollect = UploadVideoAction(
            model = this,
            type = type,
            onSuccessCallb = onStepSuccessOnCallback,
            cloudPath = cloudPath,
            currentScriptTextId = currentScriptTextId,
            onErrorCallback = onErrorCallBack
        )
        // Launched separately, so this function returns without awaiting the check, and the catch
        // below does not see its failures.
        viewModelScope.launch {
            checkCompliance(url = cloudPath, model = this@obtainOssSign, type = 1, onCollect = onCollect)
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so that coroutine cancellation is not reported as an upload
        // failure.
        if (e is CancellationException) throw e
        onErrorCallBack?.invoke(type, 1, e.message ?: "上传失败")
    }
}
