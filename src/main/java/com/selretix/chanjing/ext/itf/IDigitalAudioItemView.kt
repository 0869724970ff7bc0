/*
 * Voice item callbacks. More gets the whole AudiomanItem, while play, create and collect get only
 * an id, and collect also gets an isFav flag.
 */
package com.selretix.chanjing.ext.itf

import com.selretix.chanjing.ext.net.AudiomanListDto

interface IDigitalAudioItemView {
    fun onVoiceMoreClicked(id: AudiomanListDto.Response.AudiomanItem)
    fun onVoicePlayClicked(id: String)
    fun onVoiceCreateClicked(id: String)
    fun onVoiceCollectClicked(id: String, isFav: Boolean)
}
