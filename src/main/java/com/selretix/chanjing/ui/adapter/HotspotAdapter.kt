/*
 * Shows hotspot strings as tags and paints the one at selectedIndex with the selected background.
 * Callers fill items directly. The click handler is attached once per holder when it is created,
 * not on every bind.
 */
package com.selretix.chanjing.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ItemHotspotBinding
import unnamed.ClickDispatcher

class HotspotAdapter : RecyclerView.Adapter<HotspotAdapter.ViewHolder>() {

    val items = arrayListOf<String>()
    var onItemClickListener: ((String) -> Unit)? = null
    /**
     * -1 means nothing is selected.
     */
    var selectedIndex = -1

    fun getSelectedHotspot(): String? {
        // The size check returns null when the list has shrunk below a stale index.
        return if (selectedIndex != -1 && selectedIndex < items.size) {
            items[selectedIndex]
        } else {
            null
        }
    }

    inner class ViewHolder(
        val binding: ItemHotspotBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.tvHotspot.setOnClickListener(
                ClickDispatcher(this, this@HotspotAdapter, 25),
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHotspotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        val isSelected = position == selectedIndex

        holder.binding.apply {
            tvHotspot.text = data
            // Both branches set a background, so a recycled holder never keeps the previous row's
            // look.
            if (isSelected) {
                tvHotspot.setBackgroundResource(R.drawable.bg_hotspot_selected)
            } else {
                tvHotspot.setBackgroundResource(R.drawable.bg_hotspot_unselected)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
