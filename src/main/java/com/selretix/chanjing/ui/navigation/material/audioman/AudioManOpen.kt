package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel

/** Stops playback and, once signed in, opens speech synthesis with this voice. */
internal fun AudioManPlayViewModel.openAudioMan(
    activity: FragmentActivity?,
    item: AudiomanListDto.Response.AudiomanItem,
) = PubAudioManListItemLoginAction(activity, this, item)()
