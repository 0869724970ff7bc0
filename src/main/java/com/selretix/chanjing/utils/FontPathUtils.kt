/*
 * Matches an editor font model against configured font file names and builds the on-disk path for
 * a font. collectFontNames gathers the model's candidate names, and one fixed name there also
 * counts as a second one. Both resolveFontFileName and containsFontFile test against that set.
 */
package com.selretix.chanjing.utils

import android.content.Context
import com.selretix.chanjing.entity.editor.EditorFontModel
import java.io.File

object FontPathUtils {
    private const val ALIAS_FONT_NAME = "a5faed5b-e115-4565-9f99-a11d94b8295b.ttf"
    private const val REPLACEMENT_FONT_NAME = "d5b02524-6e98-40f7-bbf8-7e7094007ce1.ttf"

    fun resolveFontFileName(model: EditorFontModel, configFontFiles: Set<String>): String? {
        val availableNames = collectFontNames(model)
        // Returns the first config entry, in the set's iteration order, that the model offers
        // directly or through the alias. The config name itself is returned, and null when none
        // match.
        return configFontFiles.firstOrNull { configName ->
            val actual = if (configName in availableNames) {
                configName
            } else if (configName == ALIAS_FONT_NAME && REPLACEMENT_FONT_NAME in availableNames) {
                REPLACEMENT_FONT_NAME
            } else {
                null
            }
            actual != null
        }
    }

    fun collectFontNames(model: EditorFontModel): LinkedHashSet<String> {
        val names = linkedSetOf<String>()
        val fileName = model.fileName?.takeUnless { it.isBlank() }
        if (fileName != null) {
            names.add(fileName)
            if (fileName == ALIAS_FONT_NAME) {
                names.add(REPLACEMENT_FONT_NAME)
            }
        }
        // Unlike fileName, ttf is trimmed first. The linked set keeps fileName ahead of ttf and
        // drops a duplicate.
        val ttf = model.ttf?.trim()?.takeUnless { it.isBlank() }
        if (ttf != null) {
            names.add(ttf)
            if (ttf == ALIAS_FONT_NAME) {
                names.add(REPLACEMENT_FONT_NAME)
            }
        }
        return names
    }

    // 判断字体模型是否包含指定字体文件
    fun containsFontFile(model: EditorFontModel, fileName: String): Boolean {
        val names = collectFontNames(model)
        val mapped = if (fileName == ALIAS_FONT_NAME) REPLACEMENT_FONT_NAME else fileName
        return fileName in names || mapped in names
    }

    fun getFontPath(context: Context, fileName: String): String {
        val folder = File(context.filesDir, "editor_fonts")
        return File(folder, fileName).absolutePath
    }
}
