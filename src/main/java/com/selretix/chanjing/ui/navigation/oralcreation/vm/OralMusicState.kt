/*
 * Immutable snapshot of the background-music panel: chosen track, volume defaulting to 10, preview
 * playback status and error text.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorBgMusicModel

data class OralMusicState(
    val open: Boolean = false,
    val selected: EditorBgMusicModel? = null,
    val volume: Int = 10,
    val playing: Boolean = false,
    val buffering: Boolean = false,
    val playingUrl: String? = null,
    val error: String? = null,
)
