/*
 * Item click callback that carries the chosen AudioItem.
 */
package com.selretix.chanjing.ext.itf

import com.selretix.chanjing.ext.AudioItem

interface IItemSelectVoiceView {
    fun onItemClick(value: AudioItem)
}
