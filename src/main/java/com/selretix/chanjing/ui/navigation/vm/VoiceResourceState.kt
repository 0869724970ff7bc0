/*
 * Read-only state holder with defaults: status starts as ResourceStatus.UnInit, the list is empty,
 * and both flags are false.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus

data class VoiceResourceState(
    val status: ResourceStatus = ResourceStatus.UnInit,
    val audioManList: List<AudiomanListDto.Response.AudiomanItem> = emptyList(),
    val isLastPage: Boolean = false,
    val update: Boolean = false,
)
