/*
 * Uploads a local video file with an HTTP PUT through OkHttp and reports the outcome as a cold
 * Flow of RequestState values. Each collection checks for a running upload to the same URL and
 * validates the file. It then emits Loading and streams the file in 8 KB chunks while reporting
 * progress as a percentage. The call is registered in activeCalls under its upload URL, and the
 * OkHttp callback or coroutine cancellation removes that entry, so the URL can be uploaded again
 * once the call ends. The callback result is passed back into the flow through
 * suspendCancellableCoroutine, and the flow's upstream runs on Dispatchers.IO.
 */
package unnamed

import android.util.Log
import com.selretix.lib.network.v2.config.NetworkConfig
import com.selretix.lib.network.v2.config.NetworkError
import com.selretix.lib.network.v2.config.RequestState
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink

/**
 * One OkHttpClient is built per instance from the config's timeouts, read as seconds, and every
 * upload started through this instance shares it.
 */
class VideoUploader(config: NetworkConfig = NetworkConfig()) {

    private val httpClient = OkHttpClient.Builder()
        .readTimeout(config.readTimeout, TimeUnit.SECONDS)
        .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
        .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
        .build()

    // 存储活跃的上传请求
    val activeCalls = ConcurrentHashMap<String, Call>()

    /**
     * maxFileSize is in bytes, and the default 1024 * 1024 * 1024 is 1 GiB. onProgress runs on the
     * thread that writes the request body, which is OkHttp's thread and not the collector's.
     */
    data class UploadParams(
        val videoPath: String,      // 本地视频路径
        val mimeType: String,       // 视频MIME类型
        val uploadUrl: String,      // 上传地址
        val videoUrl: String,   // 上传后的视频URL
        val fileName: String,       // 文件名
        val headers: Map<String, String> = mapOf(),  // 上传请求头
        val maxFileSize: Long = 1024 * 1024 * 1024, // 默认1GB限制
        val onProgress: ((Int) -> Unit)? = null     // 上传进度回调 (0-100)
    )

    fun uploadVideo(params: UploadParams): Flow<RequestState<Unit>> = flow<RequestState<Unit>> {

        // 检查是否有正在进行的相同上传
        if (activeCalls.containsKey(params.uploadUrl)) {
            // This is a quick pre-check. The atomic putIfAbsent further down still rejects a
            // second collection that passes this point at the same time.
            emit(RequestState.Error(NetworkError.BusinessError(-1, "该文件正在上传中，请勿重复上传")))
            return@flow
        }

        val videoFile = File(params.videoPath)

        // 验证文件
        val validationError = validateFile(videoFile, params.maxFileSize)
        // validateFile returns null for a usable file and otherwise the Error to emit, so a
        // rejected file ends the flow before Loading.
        if (validationError != null) {
            emit(validationError)
            return@flow
        }

        emit(RequestState.Loading)

        // 创建上传请求体
        val mediaType = params.mimeType.toMediaType()

        val requestBody = object : RequestBody() {
            override fun contentType(): MediaType = mediaType

            // Because the exact length is reported, OkHttp sends a Content-Length header instead
            // of chunked encoding.
            override fun contentLength(): Long = videoFile.length()

            override fun writeTo(sink: BufferedSink) {
                var uploaded = 0L
                val total = videoFile.length()

                try {
                    FileInputStream(videoFile).use { input ->
                        val buffer = ByteArray(8192)  // 8KB缓冲区
                        var bytesRead: Int

                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            // An interrupted writer thread stops the copy between chunks, and the
                            // IOException leaves writeTo and fails the call.
                            if (Thread.currentThread().isInterrupted) {
                                throw IOException("上传已取消")
                            }
                            sink.write(buffer, 0, bytesRead)
                            sink.flush()  // 强制刷新缓冲区

                            uploaded += bytesRead
                            // The percentage is computed in Long before dividing. For a total of
                            // 20000 bytes, the first 8192 bytes give 819200 / 20000 = 40. total is
                            // above zero because validateFile rejected non-positive lengths.
                            params.onProgress?.invoke(((uploaded * 100) / total).toInt())
                        }
                        sink.flush()  // 确保所有数据都被写入
                    }
                } catch (e: Exception) {
                    Log.e("VideoUploader", "上传过程中异常", e)
                    // The exception is rethrown after logging so that OkHttp still sees the
                    // failure.
                    throw e
                }
            }
        }

        // 构建请求
        val request = Request.Builder()
            .url(params.uploadUrl)
            .put(requestBody)
            .addHeader("Content-Type", mediaType.toString())
            .apply {
                // Caller headers are added after Content-Type with addHeader, so a caller-supplied
                // Content-Type is added as a second value and does not replace the first.
                params.headers.forEach { (key, value) ->
                    addHeader(key, value)
                }
            }
            .build()

        // 执行上传请求
        val call = httpClient.newCall(request)
        // Registered atomically before enqueue; another upload to the same URL is rejected until
        // a callback or cancellation removes this entry.
        if (activeCalls.putIfAbsent(params.uploadUrl, call) != null) {
            emit(RequestState.Error(NetworkError.BusinessError(-1, "该文件正在上传中，请勿重复上传")))
            return@flow
        }

        // This emit suspends until a callback resumes the continuation. If the collector is
        // cancelled, invokeOnCancellation runs instead.
        emit(suspendCancellableCoroutine<RequestState<Unit>> { continuation ->
            val uploadUrl = params.uploadUrl
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    activeCalls.remove(uploadUrl)
                    // A cancelled call also reports here, but its coroutine is already cancelled,
                    // so no resume is attempted.
                    if (!call.isCanceled()) {
                        continuation.resume(
                            RequestState.Error(NetworkError.NetworkException(e))
                        )
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    Log.e("VideoUploader","onResponse:" + runCatching { response.body?.string() }.getOrNull() + " ")
                    activeCalls.remove(uploadUrl)
                    // Only status 200 counts as success. 403 gets a fixed message about the
                    // format, and any other code, such as 201 or 500, becomes an HttpError with
                    // the server's code and reason phrase.
                    val result = when (response.code) {
                        200 -> {
                            RequestState.Success(Unit)
                        }

                        403 -> {
                            RequestState.Error(
                                NetworkError.HttpError(
                                    403,
                                    "上传视频格式不支持,请更换其他格式的视频"
                                )
                            )
                        }

                        else -> RequestState.Error(
                            NetworkError.HttpError(
                                response.code,
                                response.message
                            )
                        )
                    }
                    // Closing the response releases the connection. The body was already consumed
                    // by the log call above.
                    response.close()
                    continuation.resume(result)
                }
            })

            // If cancellation has already happened when this handler is registered, the handler
            // runs at once and cancels the call.
            continuation.invokeOnCancellation {
                call.cancel()
                activeCalls.remove(uploadUrl)
            }
        })

    }.flowOn(Dispatchers.IO)

    /**
     * The checks run in order, so a missing file reports that it does not exist rather than a size
     * error. With the default limit, a 2 GiB file fails the last check.
     */
    private fun validateFile(
        file: File,
        maxSize: Long
    ): RequestState.Error? {
        return when {
            !file.exists() ->
                RequestState.Error(NetworkError.BusinessError(-1, "视频文件不存在"))

            file.length() <= 0 ->
                RequestState.Error(NetworkError.BusinessError(-1, "无法获取文件信息"))

            file.length() > maxSize ->
                RequestState.Error(NetworkError.BusinessError(-1, "文件大小超过限制"))

            else -> null
        }
    }

    companion object {
        const val initialStatus = 0
    }
}
