/*
 * Holds the sticker panel's displayed values: open flag, tracks, selected key, error text,
 * editable keys and pending add count.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorTrackModel

data class OralStickerState(
    val open: Boolean = false,
    val tracks: List<EditorTrackModel> = emptyList(),
    val selectedKey: String? = null,
    val error: String? = null,
    val editableKeys: Set<String> = emptySet(),
    val pendingAdds: Int = 0
)
