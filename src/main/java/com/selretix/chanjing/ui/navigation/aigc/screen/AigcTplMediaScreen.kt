package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.compliance.utils.MediaFileUtil
import com.hjq.toast.Toaster
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

// 下载媒体文件的辅助函数
suspend fun downloadMedia(
    mediaUrl: String,
    mediaType: String,
    onStart: () -> Unit,
    onProgress: (Float) -> Unit,
    onComplete: () -> Unit
) {
    try {
        // 开始下载
        onStart()

        val url = URL(mediaUrl)
        val connection = url.openConnection()
        connection.connect()

        // 获取文件大小
        val fileSize = connection.contentLength
        val buffer = ByteArray(4096)
        var totalBytesRead = 0

        val inputStream = connection.getInputStream()
        val finalFileName = MediaFileUtil.instance.buildComfyFileName(mediaType)
        val outputStream = MediaFileUtil.createMediaOutputStream(finalFileName, mediaType)

        if (outputStream != null) {
            var bytesRead: Int
            // A read may return fewer bytes than the buffer holds, so only bytesRead bytes are
            // written.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
                totalBytesRead += bytesRead

                // 更新进度
                if (fileSize > 0) {
                    // Skipped when the length is unknown (-1) or zero; e.g. 2048 of 8192 bytes
                    // gives 0.25.
                    val progress = totalBytesRead.toFloat() / fileSize
                    // Each chunk's progress is posted on the main thread.
                    withContext(Dispatchers.Main) {
                        onProgress(progress)
                    }
                }
            }
        }

        inputStream.close()

        // 下载完成
        withContext(Dispatchers.Main) {
            onComplete()
            Toaster.show("已保存到系统相册")
        }

        Timber.d("Media downloaded successfully: $finalFileName")
    } catch (e: Exception) {
        Timber.d("Failed to download media", e)
        // 失败时同样回调完成
        withContext(Dispatchers.Main) {
            // onComplete also runs on failure, so a caller cannot tell success from failure
            // through this callback alone.
            onComplete()
        }
    }
}
