/*
 * Selects the captured tag by writing its id into the music view model's selectedTagId holder.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.db.pojo.music.MusicTag
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp

internal class SelectMusicTagAction(
    val rp: MusicRp,
    val tag: MusicTag
) : Function0<Unit> {
    override fun invoke() {
        rp.selectedTagId.value = tag.id
    }
}
