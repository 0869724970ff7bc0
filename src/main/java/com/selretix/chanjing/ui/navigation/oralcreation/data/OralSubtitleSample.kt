/*
 * Builds an optional subtitle placement from an editor subtitle config, keeping its position,
 * size, style string and text.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel

data class OralSubtitleSample(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val prop: String,
    val content: String? = null
) {
    companion object {
        fun fromConfig(model: EditorSubtitleConfigModel, content: String?): OralSubtitleSample? {
            // Hidden configs and present-but-blank text give null, while a null content still
            // yields a sample.
            if (!model.show || (content != null && content.isBlank())) return null
            return OralSubtitleSample(model.x, model.y, model.width, model.height, model.prop ?: "", content)
        }
    }
}
