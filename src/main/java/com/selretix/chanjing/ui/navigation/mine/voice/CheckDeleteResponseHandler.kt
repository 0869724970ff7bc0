package com.selretix.chanjing.ui.navigation.mine.voice

import com.selretix.chanjing.ext.net.AudiomanCustomCheckDeleteDto
import com.selretix.chanjing.ext.net.ResponseDto

// The delete-check response is accepted but not handled.
internal suspend fun handleCheckDeleteResponse(it: ResponseDto<AudiomanCustomCheckDeleteDto.Response>) {
}
