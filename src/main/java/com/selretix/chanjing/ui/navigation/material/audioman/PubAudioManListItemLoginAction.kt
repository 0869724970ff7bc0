/*
 * Handles a tap on a list item that leads to speech synthesis: playback is stopped first, then the
 * synthesis screen opens for the item's id after the login check.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel

class PubAudioManListItemLoginAction(
    private val activity: FragmentActivity?,
    private val model: AudioManPlayViewModel,
    private val item: AudiomanListDto.Response.AudiomanItem,
) : () -> Unit {
    override fun invoke() {
        // Without a host activity nothing happens, and playback is not stopped either.
        if (activity == null) return
        // Playback stops before the login check, so it stops even if the login block never runs.
        model.toggleAudioPlaying(null)
        activity.checkLoginAndDo {
            SpeechSynthesisActivity.start(activity, item.id)
        }
    }
}
