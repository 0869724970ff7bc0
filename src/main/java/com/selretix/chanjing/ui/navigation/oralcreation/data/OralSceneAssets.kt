/*
 * Downloads remote preview media into a working directory and writes the fonts named by an ASS
 * subtitle file's styles into a fonts subfolder, both on the IO dispatcher. Downloads are
 * remembered per URL in an in-memory map for the instance's life, so a repeated URL returns the
 * earlier file without a new request.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

import kotlin.io.copyTo
import kotlin.io.use

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal class OralSceneAssets(val directory: File) : OralSceneMedia {
    /**
     * Holds only downloads that finished with a non-empty file.
     */
    private val downloadCache = mutableMapOf<String, File>()

    override suspend fun downloadRemote(url: String, extension: String): File = withContext(Dispatchers.IO) {
        // A cached URL returns before the scheme check, whatever extension is passed.
        downloadCache[url]?.let { return@withContext it }
        require(url.startsWith("https://") || url.startsWith("http://")) { "预览素材地址不支持" }
        // A random name keeps separate downloads from overwriting each other.
        val target = File(directory, "${UUID.randomUUID()}.$extension")
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 10000
        connection.readTimeout = 15000
        try {
            if (connection.responseCode !in 200..299) throw IllegalArgumentException("预览素材下载失败")
            val buffer = ByteArray(32768)
            var total = 0L
            connection.inputStream.use { input ->
                target.outputStream().use { output ->
                    while (true) {
                        // Checked per 32 KiB chunk so cancelling the coroutine stops the transfer.
                        coroutineContext.ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) break
                        total += read
                        // Downloads are capped at 200 MiB.
                        if (total > 200L * 1024L * 1024L) throw IllegalArgumentException("预览素材过大")
                        output.write(buffer, 0, read)
                    }
                }
            }
            // Rejects a successful response whose body was empty.
            if (target.length() <= 0L) throw IllegalArgumentException("预览素材为空")
            downloadCache[url] = target
            target
        } finally {
            connection.disconnect()
        }
    }

    override suspend fun prepareFonts(ass: File): File = withContext(Dispatchers.IO) {
        val fontDirectory = File(directory, "fonts")
        // mkdirs returns false for an existing folder, which isDirectory then accepts.
        check(fontDirectory.mkdirs() || fontDirectory.isDirectory)
        // In ASS "Style:" lines the font name is the second comma-separated field.
        val styleFonts = ass.readLines()
            .filter { it.startsWith("Style:") }
            .map { line -> line.substringAfter(':').split(',')[1].trim() }
            .distinct()
        val repository = OralFontRepository()
        val fonts = repository.listFonts()
        styleFonts.forEach { fontName ->
            val model = fonts.singleOrNull { it.face == fontName || it.name == fontName }
                ?: error("模板字体 $fontName 尚未准备好")
            val font = repository.loadVerified(model)
            // Naming by hash means a font shared by several styles lands in one file.
            File(fontDirectory, "${font.sha256}.ttf").outputStream().use { output ->
                font.bytes.inputStream().use { it.copyTo(output) }
            }
        }
        fontDirectory
    }
}
