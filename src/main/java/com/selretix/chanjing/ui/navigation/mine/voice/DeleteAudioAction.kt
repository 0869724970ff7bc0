/*
 * When invoked, deletes one voice by passing that item's id to the view model as a one-element
 * list.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel

internal class DeleteAudioAction(
    private val model: MyAudioManViewModel,
    private val item: AudiomanListDto.Response.AudiomanItem
) : () -> Unit {
    override fun invoke() {
        val id = item.id
        model.deleteMyAudio(listOf(id))
    }
}
