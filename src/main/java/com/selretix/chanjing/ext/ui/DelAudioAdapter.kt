/*
 * Binds each DigitalItem's webpUrl into a row of the delete-audio dialog list.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.databinding.ItemDialogDelAudioBinding
import com.selretix.chanjing.ext.DigitalItem
import com.selretix.chanjing.ext.lib.LiteAdapter

class DelAudioAdapter : LiteAdapter<DigitalItem, ItemDialogDelAudioBinding>() {
    override fun onBind(binding: ItemDialogDelAudioBinding, position: Int) {
        // The URL is assigned only when it differs, so rebinding an unchanged row does not trigger
        // a binding update.
        if (getItem(position).webpUrl != binding.url) {
            binding.url = getItem(position).webpUrl
        }
    }
}
