/*
 * List adapter for reference-video rows. Each created row gets the shared control for its clicks,
 * and each bind sets the row's item.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.databinding.ItemReferenceVideoBinding
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.net.HotSpotListDto

internal class DialogReferenceVideoAdapter(
    private val control: DialogReferenceVideoControl,
) : LiteAdapter<HotSpotListDto.HotSpot.Video, ItemReferenceVideoBinding>() {
    override fun onBind(binding: ItemReferenceVideoBinding, position: Int) {
        // The item is reassigned only when it differs by equality, so rebinding the same item does
        // not trigger a data-binding refresh.
        if (binding.item != getItem(position)) {
            binding.item = getItem(position)
        }
    }

    override fun onCreate(binding: ItemReferenceVideoBinding, type: Int) {
        // The control is set once when the row is created, because it stays the same for every
        // position.
        binding.control = control
    }
}
