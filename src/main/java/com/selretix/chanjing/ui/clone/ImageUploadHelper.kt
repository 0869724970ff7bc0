/*
 * Streams a local file into an OkHttp request and reports the result on the main thread as a
 * status, a progress value and a message. UploadRequestBody copies the file into the request, and
 * UploadCallback handles the network result. Both share pendingUploads and remove the URL's entry
 * before calling back. A write failure is reported by the body and flagged, so onFailure does not
 * report it a second time. The first value passed back is 1 on success or -1 on failure, and the
 * second is 100 or 0.
 */
package com.selretix.chanjing.ui.clone

import android.content.ContentResolver
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import timber.log.Timber

/**
 * 图片上传助手类
 * 负责处理图片上传的请求体、回调和错误处理
 */
class ImageUploadHelper(contentResolver: ContentResolver) {

    // OkHttpClient实例，配置各种超时时间
    private val client = OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.MINUTES)
        .writeTimeout(30, TimeUnit.MINUTES)
        .connectTimeout(30, TimeUnit.SECONDS)
        .build()

    // 正在进行的上传任务
    // Key: 上传 URL, Value: Call 对象
    private val pendingUploads = ConcurrentHashMap<String, Call>()

    /**
     * 错误日志记录辅助函数
     */
    private fun logError(message: String, exception: Exception?) {
        // Timber.tag applies only to the next log call, so it has to come right before Timber.d.
        Timber.tag("@QQ")
        Timber.d(message + " " + exception?.stackTraceToString().orEmpty())
    }

    /**
     * 上传请求体实现类
     * 处理文件的分块读取和写入
     */
    class UploadRequestBody(
        private val mediaType: MediaType,
        private val contentLength: Long,
        private val filePath: String,
        private val helper: ImageUploadHelper,
        private val scope: CoroutineScope,
        private val uploadUrl: String,
        private val callback: (Int, Int, String) -> Unit
    ) : RequestBody() {
        /**
         * This is written on the thread that runs writeTo and read in onFailure, possibly on
         * another thread, so it is volatile to make the write visible.
         */
        @Volatile
        var failureReported = false
            private set

        override fun contentType() = mediaType
        override fun contentLength() = contentLength
        override fun writeTo(sink: BufferedSink) {
            var inputStream: InputStream? = null
            try {
                inputStream = FileInputStream(filePath)
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    // 检查是否被取消
                    if (Thread.currentThread().isInterrupted) {
                        throw IOException("上传已取消")
                    }
                    sink.write(buffer, 0, bytesRead)
                    sink.flush()
                }
                sink.flush()
                Timber.tag("@QQ")
                Timber.d("文件写入完成")
            } catch (e: Exception) {
                helper.logError("文件写入失败", e)
                // Set before the rethrow so that when onFailure runs for this request, it sees the
                // failure was already reported and stays silent.
                failureReported = true
                scope.launch(Dispatchers.Main) {
                    // 发生异常时移除 Call 引用
                    helper.pendingUploads.remove(uploadUrl)
                    callback(-1, 0, "上传失败：${e.message}")
                }
                // Rethrown so the call fails and reaches onFailure rather than onResponse.
                throw e
            } finally {
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                    helper.logError("关闭输入流失败", e)
                }
            }
        }
    }

    /**
     * 上传回调处理类
     * 处理请求的成功和失败情况
     */
    class UploadCallback(
        private val helper: ImageUploadHelper,
        private val scope: CoroutineScope,
        private val uploadUrl: String,
        private val callback: (Int, Int, String) -> Unit
    ) : okhttp3.Callback {
        override fun onFailure(call: Call, e: IOException) {
            helper.logError("上传请求失败", e)
            val reportedByBody = (call.request().body as? UploadRequestBody)?.failureReported == true
            scope.launch(Dispatchers.Main) {
                helper.pendingUploads.remove(uploadUrl)
                // A canceled call, or one whose body already sent the failure message, gets no
                // callback here, though its map entry is still removed.
                if (!call.isCanceled() && !reportedByBody) {
                    callback(-1, 0, "上传失败：${e.message}")
                }
            }
        }

        override fun onResponse(call: Call, response: Response) {
            Timber.tag("@QQ")
            Timber.d("收到响应: ${response.code}")
            scope.launch(Dispatchers.Main) {
                // 请求完成，移除 call 引用
                helper.pendingUploads.remove(uploadUrl)
                // Only 200 counts as success. 403 gets its own expired-link message, and every
                // other code, other 2xx codes included, becomes a server error that quotes the
                // code.
                when (response.code) {
                    200 -> {
                        Timber.tag("@QQ")
                        Timber.d("上传成功")
                        callback(1, 100, "上传成功")
                    }
                    403 -> {
                        helper.logError("上传失败：链接已过期", null)
                        callback(-1, 0, "上传失败：上传链接已过期")
                    }
                    else -> {
                        helper.logError("上传失败：服务器错误 ${response.code}", null)
                        callback(-1, 0, "上传失败：服务器错误 (状态码: ${response.code})")
                    }
                }
            }
            // Closed on the OkHttp thread right after the launch, since the coroutine only reads
            // the status code and not the body.
            response.close()
        }
    }
}
