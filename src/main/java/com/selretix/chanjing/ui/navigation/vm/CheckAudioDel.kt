/*
 * Asks the server whether the custom voice with this id may be deleted, and returns the server's
 * response unchanged.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanCustomCheckDeleteDto
import com.selretix.chanjing.ext.net.ResponseDto

/**
 * 检测音色是否允许删除
 */
private suspend fun PubAudioManViewModel.checkAudioDel(id: String): ResponseDto<AudiomanCustomCheckDeleteDto.Response> {
    return api.checkCustomAudiomanDelete(request = AudiomanCustomCheckDeleteDto.Request(id))
}
