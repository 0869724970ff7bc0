/*
 * Streams a local video file to an upload URL with an HTTP PUT through OkHttp, and reports start,
 * progress, success and errors to a callback. uploadVideo resolves the path to a content URI,
 * picks a MIME type and reads the file size. It then builds a request body that copies the file in
 * 8192-byte chunks and posts progress through the given lifecycle scope on the main dispatcher.
 * Calls in flight are kept in activeCalls, keyed by upload URL, so a second upload to the same URL
 * is refused until a completion handler removes the entry.
 */
package com.selretix.chanjing.ui.clone

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.ext.fileFromPath
import com.selretix.chanjing.repo.user.UserRepository
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink

class VideoUploadHelper(private val resolver: ContentResolver) {

    /**
     * onStart runs on the caller's thread before the request is built; onProgress, onError and
     * onSuccess are launched on Dispatchers.Main through the scope, which is why onSuccess may
     * suspend.
     */
    interface UploadCallback {
        suspend fun onSuccess()
        fun onStart()
        fun onProgress(progress: Int)
        fun onError(error: String)
    }

    /**
     * The long read and write timeouts let a large file stream for up to 30 minutes, while an
     * unreachable host fails after 30 seconds.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.MINUTES)
        .writeTimeout(30, TimeUnit.MINUTES)
        .connectTimeout(30, TimeUnit.SECONDS)
        .build()
    /**
     * An entry is added just before enqueue and removed in the writeTo catch block, onFailure or
     * onResponse.
     */
    private val activeCalls = ConcurrentHashMap<String, Call>()
    private val userRepository = UserRepository()  // Initialize UserRepository

    fun uploadVideo(filePath: String, uploadUrl: String, scope: LifecycleCoroutineScope, callback: UploadCallback) {
        // A duplicate upload gets onError without onStart being called first.
        if (activeCalls.containsKey(uploadUrl)) {
            Log.d("VideoUpload", "该文件正在上传中: $uploadUrl")
            callback.onError("该文件正在上传中，请勿重复上传")
            return
        }

        // 通过 MediaStore 获取 content uri
        Log.d("VideoUpload", "开始处理文件: $filePath")
        // An exception from fileFromPath is treated the same as a null URI, so both end in the
        // same onError.
        val fileUri: Uri? = try {
            fileFromPath(App.instance.applicationContext, filePath)
        } catch (e: Exception) {
            Log.e("VideoUpload", "查询媒体库失败", e)
            null
        }
        if (fileUri == null) {
            Log.e("VideoUpload", "无法获取文件的 Content URI")
            callback.onError("无法访问视频文件")
            return
        }
        Log.d("VideoUpload", "获取到文件的 Content URI: $fileUri")
        callback.onStart()

        // 根据文件扩展名确定 MIME 类型
        val fileExtension = filePath.substringAfterLast('.', "").lowercase()
        val mimeType = when {
            fileExtension == "mov" -> "video/quicktime".toMediaType()
            else -> resolver.getType(fileUri)?.toMediaType() ?: "video/mp4".toMediaType()
        }
        Log.d("VideoUpload", "文件MIME类型: $mimeType, 文件扩展名: $fileExtension")
        // A null descriptor yields -1. A zero or negative size stops the upload here, because
        // contentLength and the progress division both need a positive size.
        val fileSize = resolver.openFileDescriptor(fileUri, "r")?.use { pfd ->
            pfd.statSize
        } ?: -1L
        if (fileSize <= 0L) {
            Log.e("VideoUpload", "无法获取文件大小")
            callback.onError("无法获取文件信息")
            return
        }
        Log.d("VideoUpload", "文件大小: $fileSize 字节")

        // 自定义流式 RequestBody，支持进度回调和取消检查
        val requestBody = object : RequestBody() {
            override fun contentType(): MediaType? = mimeType
            override fun contentLength(): Long = fileSize

            override fun writeTo(sink: BufferedSink) {
                val bufferSize = 8192
                val buffer = ByteArray(bufferSize)
                var inputStream: InputStream? = null
                try {
                    inputStream = resolver.openInputStream(fileUri) ?: throw IOException("无法打开文件流")
                    var bytesRead: Int
                    var totalBytesRead = 0L
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        // A thread interrupt stops the copy by throwing an IOException, which
                        // takes the same path as any other write failure.
                        if (Thread.currentThread().isInterrupted) {
                            throw IOException("上传已取消")
                        }
                        sink.write(buffer, 0, bytesRead)
                        sink.flush()  // 确保数据立即写入
                        totalBytesRead += bytesRead
                        // The multiplication comes before the division so integer division does
                        // not floor to 0. For example, 8192 bytes read of 100000 gives 819200 /
                        // 100000 = 8.
                        val progress = ((totalBytesRead * 100) / fileSize).toInt()
                        Log.d("VideoUpload", "上传进度: $progress%, 已上传: $totalBytesRead 字节")
                        // Each chunk launches its own coroutine, so onProgress runs on the main
                        // thread rather than on OkHttp's writer thread.
                        scope.launch(Dispatchers.Main) {
                            callback.onProgress(progress)
                        }
                    }
                    sink.flush()  // 确保所有数据都已写入
                    Log.d("VideoUpload", "文件写入完成")
                } catch (e: Exception) {
                    Log.e("VideoUpload", "文件写入失败", e)
                    Report.instance.reportError("video_upload", "文件写入失败", e.message.toString(), null)
                    scope.launch(Dispatchers.Main) {
                        activeCalls.remove(uploadUrl)
                        // An IOException also reaches onFailure, which reports it there.
                        if (e !is IOException) {
                            callback.onError("上传失败：${e.message}")
                        }
                    }
                    // Rethrowing makes OkHttp fail the call, so for an IOException the error
                    // reaches the caller through onFailure.
                    throw e
                } finally {
                    // The close is wrapped separately so that a close failure is logged without
                    // replacing the exception from the copy.
                    try {
                        inputStream?.close()
                    } catch (e: Exception) {
                        Log.e("VideoUpload", "关闭输入流失败", e)
                        Report.instance.reportError("video_upload", "关闭输入流失败", e.message.toString(), null)
                    }
                }
            }
        }

        // 构建请求
        val request = Request.Builder()
            .url(uploadUrl)
            .put(requestBody)
            .addHeader("Content-Type", mimeType.toString())
            .build()

        Log.d("VideoUpload", "开始发送上传请求")
        val call = client.newCall(request)
        // The call is registered before enqueue so that the duplicate check sees it for as long as
        // it is in flight.
        activeCalls[uploadUrl] = call

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e("VideoUpload", "上传请求失败", e)
                Report.instance.reportError("video_upload", "上传请求失败", e.message.toString(), null)
                scope.launch(Dispatchers.Main) {
                    activeCalls.remove(uploadUrl)
                    // A canceled call only clears its entry and is not reported to the callback.
                    if (!call.isCanceled()) {
                        callback.onError("上传失败：${e.message}")
                        Report.instance.reportError("video_upload", "上传失败", e.message.toString(), null)
                    }
                }
            }

             override fun onResponse(call: Call, response: Response) {
                Log.d("VideoUpload", "收到响应: ${response.code}")
                scope.launch(Dispatchers.Main) {
                    activeCalls.remove(uploadUrl)
                    // Only exactly 200 counts as success. Any other status, including other 2xx
                    // codes, reaches onError, and 403 gets its own expired-link message.
                    when (response.code) {
                        200 -> {
                            Log.d("VideoUpload", "上传成功")
                            callback.onSuccess()
                        }
                        403 -> {
                            Log.e("VideoUpload", "上传失败：链接已过期")
                            callback.onError("上传失败：上传链接已过期")
                            Report.instance.reportError("video_upload", response.code.toString(), response.message, null)
                        }
                        else -> {
                            Log.e("VideoUpload", "上传失败：服务器错误 ${response.code}")
                            callback.onError("上传失败：服务器错误 (状态码: ${response.code})")
                            Report.instance.reportError("video_upload", response.code.toString(), response.message, null)
                        }
                    }
                }
                // The response is closed on the OkHttp thread without waiting for the coroutine,
                // which reads only the code and message and never the body.
                response.close()
            }
        })
    }
}
