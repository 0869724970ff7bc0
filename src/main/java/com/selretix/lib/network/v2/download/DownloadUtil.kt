package com.selretix.lib.network.v2.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a file over HTTP(S) into a local file, reporting the share already written (0..1).
 */
object DownloadUtil {

    private val client by lazy { OkHttpClient() }

    /**
     * Writes the body of [url] to [target] (through a temporary file beside it, renamed once
     * complete) on the IO dispatcher. [onProgress] gets the fraction written, ending with 1; with
     * no known length it gets only the final 1. A failed request throws IOException.
     */
    @JvmStatic
    suspend fun downloadFile(url: String, target: File, onProgress: (Float) -> Unit) = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("download failed: HTTP ${response.code}")
            val body = response.body ?: throw IOException("download failed: empty body")
            val total = body.contentLength()
            target.parentFile?.mkdirs()
            val part = File(target.path + ".part")
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var written = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        if (total > 0 && written < total) onProgress(written.toFloat() / total)
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!part.renameTo(target)) throw IOException("download failed: cannot write $target")
            onProgress(1f)
        }
    }
}
