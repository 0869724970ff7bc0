package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.ext.net.AudiomanCustomCheckDeleteDto
import com.selretix.chanjing.ext.net.ResponseDto

/**
 * Operator invoke lets an instance be called like a suspend function.
 */
class DeleteCheckResponseHandler {
    // The check result is not used.
    suspend operator fun invoke(dto: ResponseDto<AudiomanCustomCheckDeleteDto.Response>) {
    }
}
