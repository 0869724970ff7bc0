/*
 * Starts one async job per missing font name, matches the name to a server font, skips it when an
 * existing file already resolves to the target path, and otherwise downloads it through the view
 * model. It then waits for every job. Each job catches and logs its own errors, so one bad font
 * does not fail the others.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.utils.FontPathUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class VideoEditorViewModelEnsureFontsDownloadedForScenes2(
    private val missingFontFileNames: List<String>,
    private val model: VideoEditorViewModel,
    private val serverFonts: List<EditorFontModel>,
    private val sourceTag: String,
    private val context: App,
) : suspend CoroutineScope.() -> List<Unit> {
    override suspend fun invoke(scope: CoroutineScope): List<Unit> {
        // The result keeps the order of missingFontFileNames, and an empty input gives an empty
        // list.
        return missingFontFileNames.map { missingFontName ->
            scope.async {
                runCatching {
                    // The first server font that contains this file name is used and any later
                    // matches are ignored.
                    val font = serverFonts.firstOrNull { FontPathUtils.containsFontFile(it, missingFontName) }
                    if (font == null) {
                        LogPrinter.logWarningNoThrowable("$sourceTag.ensureFontsDownloadedForScenes - Font not found: $missingFontName")
                    } else {
                        val targetPath = FontPathUtils.getFontPath(context, missingFontName)
                        // Lists what is already in editor_fonts; a missing or unreadable directory
                        // gives an empty set.
                        val downloadedFileNames = File(context.filesDir, "editor_fonts").list()
                            ?.toSet()
                            .orEmpty()
                        val resolvedFileName = FontPathUtils.resolveFontFileName(font, downloadedFileNames)
                        val compatiblePath = resolvedFileName?.let { FontPathUtils.getFontPath(context, it) }
                        // The font already exists under a compatible name that maps to the same
                        // file as the target, so there is nothing to download.
                        if (compatiblePath != null && VideoEditorViewModel.isSameFile(targetPath, compatiblePath)) {
                            return@runCatching
                        }
                        // Without a ttf URL there is nothing to fetch, so only a warning is
                        // logged.
                        if (font.ttf.isBlank()) {
                            LogPrinter.logWarningNoThrowable("$sourceTag.ensureFontsDownloadedForScenes - Font ttf url is empty: $missingFontName")
                        } else {
                            val downloaded = model.downloadFontForWorkspace(font, targetPath, sourceTag)
                            if (!downloaded) {
                                LogPrinter.logWarningNoThrowable("$sourceTag.ensureFontsDownloadedForScenes - Failed to download font: $missingFontName")
                            }
                        }
                    }
                }.onFailure { error ->
                    LogPrinter.logWarning("$sourceTag.ensureFontsDownloadedForScenes - Font preflight failed: $missingFontName", error)
                }
                // The explicit Unit makes each job return Unit rather than the Result from
                // runCatching.
                Unit
            }
        }.awaitAll()
    }
}
