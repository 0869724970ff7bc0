/*
 * Submit callback that takes the entered name and passes it, unchanged and together with the
 * captured item, to renameMyAudio.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel

class VoiceCardRenameSubmit(
    private val model: MyAudioManViewModel,
    private val item: AudiomanListDto.Response.AudiomanItem
) : (String) -> Unit {
    override fun invoke(newName: String) {
        model.renameMyAudio(item, newName)
    }
}
