/*
 * Sends one favourite or unfavourite request for a voice id and returns the server response
 * unchanged.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanFavDto
import com.selretix.chanjing.ext.net.ResponseDto

/**
 * 收藏/取消收藏
 */
private suspend fun PubAudioManViewModel.requestCollectPubAudio(id: String): ResponseDto<Any> {
    return api.audiomanFav(request = AudiomanFavDto.Request(id = id))
}
