/*
 * Lists the kinds of source an oral work can be copied from, where only Draft carries data, and
 * fills missing background music details from editor resources.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.EditorBgMusicModel
import com.selretix.chanjing.entity.editor.EditorResourceModel
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot

sealed interface OralWorkCopy {
    object HotFollow : OralWorkCopy
    class Draft(val snapshot: OralDraftSnapshot) : OralWorkCopy {
        override fun equals(other: Any?): Boolean =
            this === other || other is Draft && snapshot == other.snapshot

        override fun hashCode(): Int = snapshot.hashCode()

        override fun toString(): String = "Draft(snapshot=$snapshot)"
    }
    object LegacyEditor : OralWorkCopy
    object Unavailable : OralWorkCopy
    object ExpiredTemplate : OralWorkCopy
}

fun fillBgMusic(resource: EditorResourceModel, bgMusic: EditorBgMusicModel): EditorBgMusicModel {
    // With no resource entry under the music id the input is returned unchanged; otherwise
    // non-blank url and musicName are kept and only blank ones take the resource's values.
    val music = resource.music[bgMusic.musicId] ?: return bgMusic
    return bgMusic.copy(
        url = bgMusic.url.ifBlank { music.url },
        musicName = bgMusic.musicName.ifBlank { music.musicName }
    )
}
