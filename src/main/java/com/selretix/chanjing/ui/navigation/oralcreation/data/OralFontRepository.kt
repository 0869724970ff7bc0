/*
 * Fetches the editor font list through EditorRepository and turns a font entry into a Typeface or
 * raw bytes. Both paths go through fontFile, which reuses a non-empty cached file or downloads the
 * ttf URL with one shared OkHttpClient. fontFile blocks, so its callers run it on Dispatchers.IO.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import android.content.Context
import android.graphics.Typeface
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.repo.editor.EditorRepository
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.java.KoinJavaComponent

/**
 * Fonts of the text and subtitle editors: the server's font list, and each font's ttf file kept
 * in the app cache under its file name, downloaded on first use.
 */
class OralFontRepository {
    /**
     * Resolved again on each access from the Koin-provided Context, so Koin must have a Context
     * registered before any call.
     */
    private val directory: File
        get() = File(KoinJavaComponent.get<Context>(Context::class.java).cacheDir, "oral-fonts")

    suspend fun listFonts(): List<EditorFontModel> {
        val response = EditorRepository().getFontList().first()
        // A blank server message falls back to the default text.
        if (!response.isSuccess) throw IOException(response.msg.ifBlank { "字体列表加载失败" })
        // A successful reply without data gives an empty list.
        return response.data?.list.orEmpty()
    }

    suspend fun loadCatalog(): List<EditorFontModel> = listFonts()

    /** File names of the fonts already downloaded. */
    suspend fun cachedFileNames(fonts: List<EditorFontModel>): Set<String> = withContext(Dispatchers.IO) {
        fonts.map { it.fileName }.filter { it.isNotBlank() && File(directory, it).isFile }.toSet()
    }

    suspend fun loadTypeface(font: EditorFontModel): Typeface = withContext(Dispatchers.IO) {
        Typeface.createFromFile(fontFile(font))
    }

    /** The font's bytes, for the web text renderer, which checks them by hash. */
    suspend fun loadVerified(font: EditorFontModel): OralVerifiedFont = withContext(Dispatchers.IO) {
        OralVerifiedFont(font.face, font.fileName, fontFile(font).readBytes())
    }

    private fun fontFile(font: EditorFontModel): File {
        // Fails with IllegalArgumentException before any disk or network work.
        require(font.fileName.isNotBlank() && font.ttf.isNotBlank()) { "字体资源不完整" }
        val target = File(directory, font.fileName)
        // An empty file counts as missing and is downloaded again.
        if (target.isFile && target.length() > 0) return target
        // mkdirs returns false when the directory already exists, so isDirectory covers that case.
        check(directory.mkdirs() || directory.isDirectory)
        // The body is written here first, so the target name only ever appears after a complete
        // copy.
        val partial = File(directory, "${font.fileName}.part")
        client.newCall(Request.Builder().url(font.ttf).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("字体下载失败（${response.code}）")
            val body = response.body ?: throw IOException("字体下载失败")
            partial.outputStream().use { output -> body.byteStream().use { it.copyTo(output) } }
        }
        // A failed rename raises IllegalStateException.
        check(partial.renameTo(target)) { "字体保存失败" }
        return target
    }

    private companion object {
        /**
         * Held in the companion, so every repository instance shares one client.
         */
        val client = OkHttpClient()
    }
}
