package com.selretix.chanjing.ui.widget.editor.alpha

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * Keeps the WebM files the native decoder reads in the app's cache: a remote url is downloaded
 * once (named by a hash of the url and [revision]), a local path is used as it is.
 */
internal class NativeAlphaSourceCache(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
) {
    class Source(val file: File)

    suspend fun obtain(url: String): Source = withContext(Dispatchers.IO) {
        val local = when {
            url.startsWith("file://") -> File(url.removePrefix("file://"))
            url.startsWith("/") -> File(url)
            else -> null
        }
        if (local != null) {
            if (!local.isFile) throw IOException("Alpha source not found: $url")
            return@withContext Source(local)
        }
        val dir = File(context.cacheDir, "editor_native_alpha").apply { mkdirs() }
        val name = MessageDigest.getInstance("SHA-256")
            .digest("$revision:$url".toByteArray())
            .joinToString("") { String.format("%02x", it.toInt() and 255) }
        val target = File(dir, "$name.webm")
        if (target.isFile && target.length() > 0L) return@withContext Source(target)
        val part = File(dir, "$name.part")
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Alpha source download failed: HTTP ${response.code}")
            val body = response.body ?: throw IOException("Alpha source download failed: empty body")
            part.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
        }
        if (!part.renameTo(target)) throw IOException("Alpha source could not be stored: $target")
        Source(target)
    }

    companion object {
        /** Part of every cached file's name, so a format change can leave old files unused. */
        const val revision = 1
    }
}
