package com.selretix.component.dh.vm

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 开始合成视频
 * 1. 图片生成视频
 */
suspend fun UploadVideoViewModel.imgGenerateVideo(
    imgUrl: String,
    onProgress: (Int) -> Unit,
    onSuccessCallBack: (UploadVideoViewModel.Img2Video) -> Unit,
    onErrorCallBack: (Throwable) -> Unit
) {
    // 进度协程与生成请求运行在同一个作用域中
    coroutineScope {
        try {
            val progress = Ref.IntRef()
            // The progress job is a child of this scope; it stops once the request ends, so this
            // call can return.
            val progressJob = launch { imgGenerateVideoProgress(onProgress, progress) }
            val img2Video = try {
                commonRepository.imgGenerateVideo(imgUrl)
            } finally {
                progressJob.cancel()
            }
            // Both callbacks are switched to the main thread; a failed request goes to the error
            // callback instead of success.
            withContext(Dispatchers.Main) {
                onSuccessCallBack.invoke(img2Video)
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                onErrorCallBack.invoke(e)
            }
        }
    }
}
