/*
 * Holds the chosen category and selection that MusicRp restores after a dismiss.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

data class MusicDialogSnapshot(
    /**
     * 选中的标签id
     */
    val selectedTagId: String?,
    /**
     * 已选中音乐
     */
    val selection: MusicDialogSelection
)
