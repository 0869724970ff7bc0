package com.selretix.chanjing.ui.vm.editor

import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Puts a font file in place for the editor: a valid copy already on disk is reused, otherwise the
 * font is downloaded. [isValidFont] checks a file (true when a typeface can be built from it).
 */
class EditorFontFileLoader(
    private val client: OkHttpClient,
    private val isValidFont: (File) -> Any?,
) {

    /** Makes [target] hold a valid font: from [existing] when that is valid, else downloaded from [url]. */
    suspend fun loadFont(target: File, url: String, existing: File?) = withContext(Dispatchers.IO) {
        if (target.exists() && isValidFont(target) == true) return@withContext
        if (existing != null && existing.exists() && isValidFont(existing) == true) {
            if (existing.absolutePath != target.absolutePath) {
                target.parentFile?.mkdirs()
                existing.copyTo(target, overwrite = true)
            }
            return@withContext
        }
        if (url.isBlank()) throw IOException("字体地址为空")
        target.parentFile?.mkdirs()
        val temp = File(target.parentFile, target.name + ".download")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("字体下载失败：${response.code}")
            val body = response.body ?: throw IOException("字体下载失败：无内容")
            temp.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
        }
        if (isValidFont(temp) != true) {
            temp.delete()
            throw IOException("字体文件无法加载")
        }
        if (!temp.renameTo(target)) {
            temp.copyTo(target, overwrite = true)
            temp.delete()
        }
    }
}
