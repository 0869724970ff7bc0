/*
 * Click handler that captures one voice item and the hosting activity and, on every click, hands
 * both to the view model's onVoiceClick.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel

class VoiceCardEditClick(
    private val model: MineCenterViewModel,
    private val item: AudiomanListDto.Response.AudiomanItem,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        model.onVoiceClick(activity, item)
    }
}
