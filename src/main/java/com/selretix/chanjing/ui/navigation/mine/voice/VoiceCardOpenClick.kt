/*
 * Click handler that opens a voice item: it first calls toggleAudioPlaying with null, then passes
 * the item and activity to onVoiceClick.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel

class VoiceCardOpenClick(
    private val model: AudioManPlayViewModel,
    private val mineModel: MineCenterViewModel,
    private val item: AudiomanListDto.Response.AudiomanItem,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        // This runs before onVoiceClick, so the playback model receives null instead of an item
        // before the voice is opened.
        model.toggleAudioPlaying(null)
        mineModel.onVoiceClick(activity, item)
    }
}
