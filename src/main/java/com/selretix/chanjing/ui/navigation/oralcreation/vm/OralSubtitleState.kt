/*
 * Holds the subtitle panel's UI state as an immutable snapshot: visibility, the shown config,
 * available fonts, busy and error status, and the template and custom-style flags.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel

data class OralSubtitleState(
    val open: Boolean = false,
    val config: EditorSubtitleConfigModel? = null,
    val template: Boolean = false,
    val fonts: List<EditorFontModel> = emptyList(),
    val busy: Boolean = false,
    val error: String? = null,
    val customStyle: Boolean = false,
)
