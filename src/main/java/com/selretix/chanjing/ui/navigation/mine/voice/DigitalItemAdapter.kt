package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.databinding.ViewDataBinding
import com.selretix.chanjing.databinding.ItemDialogDelAudioBinding
import com.selretix.chanjing.ext.DigitalItem
import com.selretix.chanjing.ext.lib.LiteAdapter

class DigitalItemAdapter : LiteAdapter() {
    override fun onBind(binding: ViewDataBinding, position: Int) {
        val itemBinding = binding as ItemDialogDelAudioBinding
        // Reassigns url only when it differs, so an unchanged item triggers no binding update.
        if ((getItem(position) as DigitalItem).webpUrl != itemBinding.url) {
            itemBinding.url = (getItem(position) as DigitalItem).webpUrl
        }
    }
}
