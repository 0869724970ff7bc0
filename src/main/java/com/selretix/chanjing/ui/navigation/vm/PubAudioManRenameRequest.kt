/*
 * Sends a rename of one custom voice item to the API as the item's id plus the new name, returning
 * the raw response for renameMyAudioResult.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.CustomDigitalPersonRenameDto
import com.selretix.chanjing.ext.net.ResponseDto

internal suspend fun PubAudioManViewModel.renameMyAudioRequest(
    item: AudiomanListDto.Response.AudiomanItem,
    newName: String,
): ResponseDto<Any> =
    api.renameCustomAudioPerson(request = CustomDigitalPersonRenameDto.Request(id = item.id, name = newName))
