/*
 * Pairs the picked track, which may be null, with its volume as one value.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

import com.selretix.chanjing.db.pojo.music.MusicPojo

data class MusicDialogSelection(
    val pojo: MusicPojo?,
    val volume: Int
)
