/*
 * Downloads a media URL into a media-store output stream and reports fractional progress on the
 * main thread. After the copy it runs the completion callback and shows a toast on the main
 * thread, and it does the same on any failure other than cancellation.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.compliance.utils.MediaFileUtil
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URL
import java.util.concurrent.CancellationException

private suspend fun downloadMedia(
    onStart: () -> Unit,
    mediaUrl: String,
    mediaType: String,
    onProgress: (Float) -> Unit,
    onComplete: () -> Unit
) {
    try {
        onStart()
        
        // 1. 建立连接获取大小
        val connection = URL(mediaUrl).openConnection().apply { connect() }
        // contentLength is -1 when the server sends no length; progress is then skipped, but the
        // bytes are still written.
        val totalBytes = connection.contentLength
        
        // 2. 下载文件流
        val input = connection.getInputStream()
        val fileName = MediaFileUtil.instance.buildComfyFileName(mediaType)
        val outputStream = MediaFileUtil.createMediaOutputStream(fileName, mediaType)
        
        // 3. 写入文件并更新进度
        input.use { outputStream?.use { output ->
            val buffer = ByteArray(4096)
            var read: Int
            var downloadedBytes = 0
            
            while (input.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
                downloadedBytes += read
                if (totalBytes > 0) {
                    // For example, 8192 of 16384 bytes gives 0.5; both counts are Int, matching
                    // contentLength.
                    val progress = downloadedBytes.toFloat() / totalBytes
                    // Runs once per read of up to 4096 bytes, so large files produce many
                    // main-thread callbacks.
                    withContext(Dispatchers.Main) {
                        onProgress(progress)
                    }
                }
            }
        } }
        
        // 4. 完成回调
        withContext(Dispatchers.Main) {
            onComplete()
            Toaster.show(if (outputStream != null) "已保存到系统相册" else "保存失败")
        }
        
        Timber.Forest.d("Media downloaded successfully: $fileName")
    } catch (e: CancellationException) {
        // 协程被取消，重新抛出
        throw e
    }catch (e: Exception) {
        Timber.Forest.e(e, "Failed to download media")
        // onComplete also runs here, so callers can reset their state on either path.
        withContext(Dispatchers.Main) {
            onComplete()
            Toaster.show("下载失败")
        }
    }
}
