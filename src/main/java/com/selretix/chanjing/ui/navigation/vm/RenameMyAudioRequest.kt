/*
 * Builds a rename request from the item's id and the new name and returns the API response
 * unchanged, for renameMyAudioResult to apply.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.CustomDigitalPersonRenameDto
import com.selretix.chanjing.ext.net.ResponseDto

internal suspend fun MyAudioManViewModel.renameMyAudioRequest(
    item: AudiomanListDto.Response.AudiomanItem,
    newName: String
): ResponseDto<Any> {
    val request = CustomDigitalPersonRenameDto.Request(
        id = item.id,
        name = newName
    )
    return api.renameCustomAudioPerson(request = request)
}
