/*
 * Fetches the server font list from the first emission of the repository flow. A non-success
 * response is only logged, and any data it carries is still returned. Thrown exceptions are logged
 * and yield an empty list; sourceTag prefixes every log line.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorFontModel
import kotlinx.coroutines.flow.first

internal suspend fun VideoEditorViewModel.ensureFontsDownloadedForScenesServerFonts(sourceTag: String): List<EditorFontModel> =
    runCatching {
        val fontListRes =
            editorRepository.getFontList().first()
        if (!fontListRes.isSuccess()) {
            LogPrinter.logWarning(
                "$sourceTag.ensureFontsDownloadedForScenes - Failed to load font list: ${fontListRes.msg}"
            )
        }
        // A missing data object or list gives an empty list instead of null.
        fontListRes.data?.list.orEmpty()
    }.onFailure { e ->
        LogPrinter.logWarning(
            "$sourceTag.ensureFontsDownloadedForScenes - Failed to load font list",
            e
        )
    }.getOrDefault(emptyList())
