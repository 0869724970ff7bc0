/*
 * Binds each list item's webp URL into its item layout. The URL is assigned only when it differs
 * from the one already bound, so rebinding the same URL leaves it untouched.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.databinding.ViewDataBinding
import com.selretix.chanjing.databinding.ItemDialogDelAudioBinding
import com.selretix.chanjing.ext.DigitalItem
import com.selretix.chanjing.ext.lib.LiteAdapter

class DigitalItemAdapter : LiteAdapter<DigitalItem, ItemDialogDelAudioBinding>() {
    override fun onBind(binding: ItemDialogDelAudioBinding, position: Int) {
        val itemBinding = binding
        if (getItem(position).webpUrl != itemBinding.url) {
            itemBinding.url = getItem(position).webpUrl
        }
    }
}
