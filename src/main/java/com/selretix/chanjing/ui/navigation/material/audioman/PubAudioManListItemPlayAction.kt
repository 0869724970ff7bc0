/*
 * Play or pause action for one list item, which is bound to that item when the action is built.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel

/** 播放或者暂停 */
class PubAudioManListItemPlayAction(
    private val model: AudioManPlayViewModel,
    private val item: AudiomanListDto.Response.AudiomanItem,
) : () -> Unit {
    override fun invoke() {
        // Every call passes the same item, and the model decides whether that means play or pause.
        model.toggleAudioPlaying(item)
    }
}
