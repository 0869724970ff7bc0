package com.selretix.chanjing.ui.navigation.oralcreation.vm

import androidx.compose.ui.text.input.TextFieldValue
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.entity.editor.EditorTrackModel

/**
 * 口播文本页面的界面状态。
 */
data class OralTextState(
    val open: Boolean = false,
    val input: TextFieldValue = TextFieldValue(),
    val fonts: List<EditorFontModel> = emptyList(),
    val selectedFont: EditorFontModel? = null,
    val busy: Boolean = false,
    val error: String? = null,
    val tracks: List<EditorTrackModel> = emptyList(),
    val selectedKey: String? = null,
    val deleted: Boolean = false,
    val ready: Boolean = false,
    val fontReady: Boolean = false,
    val downloadedFontFiles: Set<String> = emptySet(),
)
