/*
 * Downloads a media URL on the IO dispatcher and streams it in 4096-byte chunks into an output
 * stream that MediaFileUtil creates for a generated file name. onStart runs first, still on the IO
 * thread. onProgress runs on the main dispatcher after each chunk. onComplete also runs on the
 * main dispatcher, on both the success path and the exception path, so callers cannot tell the two
 * apart from the callbacks.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.compliance.utils.MediaFileUtil
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun downloadMedia(
    mediaUrl: String,
    mediaType: String,
    onStart: () -> Unit,
    onProgress: (Float) -> Unit,
    onComplete: () -> Unit
) = withContext(Dispatchers.IO) {
    try {
        onStart()
        val url = URL(mediaUrl)
        val connection = url.openConnection()
        connection.connect()
        
        // contentLength is -1 when the server sends no length, and the check below then skips
        // every progress callback.
        val fileSize = connection.contentLength
        val inputStream = connection.getInputStream()
        
        // 构建文件名
        val fileName = MediaFileUtil.buildComfyFileName(mediaType)
        
        // 创建输出流
        val outputStream = MediaFileUtil.createMediaOutputStream(fileName,mediaType)
        
        // If createMediaOutputStream returns null, the inner block is skipped: nothing is read or
        // written, the input stream is still closed, and onComplete still runs.
        inputStream.use { outputStream?.use { output ->
            val buffer = ByteArray(4096)
            var totalRead = 0
            var bytesRead = 0
            
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
                totalRead += bytesRead
                
                if (fileSize > 0) {
                    // Progress is the fraction of bytes copied so far: after 8192 of 16384 bytes
                    // it is 0.5.
                    val progress = totalRead.toFloat() / fileSize
                    // 将进度回调切回主线程
                    withContext(Dispatchers.Main) {
                        onProgress(progress)
                    }
                }
            }
        } }
        
        // 在主线程通知完成
        withContext(Dispatchers.Main) {
            onComplete()
        }
        Timber.i("Media downloaded successfully: $fileName")
        
    } catch (e: Exception) {
        Timber.d(e, "Failed to download media")
        // 出错时同样在主线程回调 onComplete
        withContext(Dispatchers.Main) {
            onComplete()
        }
    }
}
