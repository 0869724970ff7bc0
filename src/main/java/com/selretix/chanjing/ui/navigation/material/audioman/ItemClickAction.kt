/*
 * Binds one audio item to a callback, so each call runs onClick with that item.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import com.selretix.chanjing.ext.net.AudiomanListDto

class ItemClickAction(
    val onClick: (item: AudiomanListDto.Response.AudiomanItem) -> Unit, val item: AudiomanListDto.Response.AudiomanItem
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
