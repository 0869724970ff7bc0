/*
 * Loads the font catalog and the cached font file names, then publishes both to state if the
 * transaction is still active. It then picks the font to select: the current selection, otherwise
 * the font stored on the existing item, otherwise a fixed default. Any failure, including no
 * unique match in the catalog, is reported against the transaction instead of being thrown.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps
import kotlinx.coroutines.flow.update

private class OralTextControllerLoadCatalog1(
    private val controller: OralTextController,
    private val transaction: OralTextTransaction,
) {
    suspend operator fun invoke() {
        try {
            val fonts = controller.fontRepository.listFonts()
            val cachedFileNames = controller.fontRepository.cachedFileNames(fonts)
            // This check sits after the two repository calls and before any state write.
            controller.ensureActive(transaction)
            controller.mutableState.update { it.copy(fonts = fonts, downloadedFontFiles = cachedFileNames) }
            val existing = transaction.existing
            val previous = controller.mutableState.value.selectedFont
            val previousFontFileName = previous?.fileName
                ?: existing?.let { OralTextProps.getFontFileName(it) }
                ?: "6e860fcd-6667-4c9e-bea6-f4b3328cbd6c.ttf"
            val previousFontFamily = previous?.face
                ?: existing?.let { OralTextProps.getTextInfo(it) }?.get("fontFamily")
                ?: "SourceHanSansCN-Bold"
            // No match and two or more matches both throw, since singleOrNull returns null in both
            // cases.
            val font =
                fonts.singleOrNull { it.fileName == previousFontFileName && it.face == previousFontFamily }
                    ?: throw IllegalArgumentException("原字体不在当前目录，已保留原配置")
            // With existing text "Hi", input "Hi" and the same font file, no reset happens. If the
            // text or the file name differs, the transform is reset. A new item never resets but
            // renders immediately.
            val needReset =
                existing != null && (existing.text != controller.mutableState.value.input.text ||
                        OralTextProps.getFontFileName(existing) != font.fileName)
            controller.selectFont(font, resetTransform = needReset, renderImmediately = existing == null)
        } catch (throwable: Throwable) {
            controller.reportError(transaction, throwable)
        }
    }
}
