/*
 * Click handler that passes its captured voice item to toggleAudioPlaying, sending the same item
 * on every click.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel

class VoiceCardPlayClick(
    private val model: AudioManPlayViewModel,
    private val item: AudiomanListDto.Response.AudiomanItem
) : () -> Unit {
    override fun invoke() {
        model.toggleAudioPlaying(item)
    }
}
