/*
 * Deletes a custom voice by sending only the first id in the list. An empty list makes first()
 * throw.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanCustomDeleteDto
import com.selretix.chanjing.ext.net.ResponseDto

private suspend fun PubAudioManViewModel.requestDeleteMyAudio(ids: List<String>): ResponseDto<Any> {
    return api.deleteCustomAudioman(request = AudiomanCustomDeleteDto.Request(id = ids.first()))
}
