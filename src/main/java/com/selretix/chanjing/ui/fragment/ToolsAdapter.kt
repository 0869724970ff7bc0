/*
 * Adapter for tool rows: each new row gets its own model holder, starting at null, plus a click
 * listener. Binding pushes the item at that position into the holder.
 */
package com.selretix.chanjing.ui.fragment

import androidx.databinding.ViewDataBinding
import com.selretix.chanjing.databinding.ItemToolsBinding
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem
import kotlinx.coroutines.flow.MutableStateFlow

internal class ToolsAdapter(private val fragment: HomeFragmentNew) : LiteAdapter<AppItem, ItemToolsBinding>() {
    override fun onCreate(binding: ItemToolsBinding, type: Int) {
        binding.model = MutableStateFlow(null)
        binding.control = ToolClickListener(fragment)
    }

    override fun onBind(binding: ItemToolsBinding, position: Int) {
        // The comparison uses equals, so rebinding a row to an unchanged item writes nothing.
        if (getItem(position) != binding.model?.value) {
            binding.model?.value = getItem(position)
        }
    }

}
