/*
 * Avatar item callbacks for the more button, and for a click that carries the item with a checked
 * flag.
 */
package com.selretix.chanjing.ext.itf

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem

interface IDigitalAvatarItemView {
    fun onAvatarMoreClicked(item: CustomDigitalPersonItem)
    fun onAvatarClicked(checked: Boolean, item: CustomDigitalPersonItem)

}
