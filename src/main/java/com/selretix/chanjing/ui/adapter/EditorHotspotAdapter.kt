/*
 * Lists hotspot topics by name and reports the tapped row's index to onStartButtonClickListener.
 * Callers fill items directly and must notify the adapter themselves.
 */
package com.selretix.chanjing.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.databinding.ItemInspirationBinding
import com.selretix.chanjing.entity.home.HomeHotspot

class EditorHotspotAdapter(private val context: Context) :
    RecyclerView.Adapter<EditorHotspotAdapter.ViewHolder>() {

    val items = ArrayList<HomeHotspot>()
    var onStartButtonClickListener: ((Int) -> Unit)? = null

    class ViewHolder(val binding: ItemInspirationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflates with the constructor's context, not the parent's.
         */
        val binding = ItemInspirationBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        holder.binding.apply {
            tvTitle.text = data.topicName
            // The index is the position at bind time; nothing happens while the listener is null.
            root.setOnClickListener { onStartButtonClickListener?.invoke(position) }
        }
    }

    override fun getItemCount(): Int = items.size
}
