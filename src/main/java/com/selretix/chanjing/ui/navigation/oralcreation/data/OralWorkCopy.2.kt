package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.EditorBgMusicModel
import com.selretix.chanjing.entity.editor.EditorResourceModel

/**
 * An unknown musicId returns the input unchanged; only a blank url or musicName falls back to the
 * resource entry.
 */
fun fillBgMusic(resource: EditorResourceModel, bgMusic: EditorBgMusicModel): EditorBgMusicModel {
    val music = resource.music[bgMusic.musicId] ?: return bgMusic
    return bgMusic.copy(
        url = bgMusic.url.ifBlank { music.url },
        musicName = bgMusic.musicName.ifBlank { music.name }
    )
}
