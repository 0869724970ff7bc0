/*
 * Shows a flat list of EditorDPModel avatars, loading each picUrl into the row image with Glide.
 * setData swaps the whole list and redraws it. Each holder attaches its click listener once and
 * looks up the tapped item by bindingAdapterPosition at tap time.
 */
package com.selretix.chanjing.ui.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selretix.chanjing.databinding.ItemHomeDigitalHumanBinding
import com.selretix.chanjing.entity.editor.EditorDPModel

class HomeDigitalHumanAdapter : RecyclerView.Adapter<HomeDigitalHumanAdapter.DigitalHumanViewHolder>() {

    /**
     * While this is null, taps are ignored.
     */
    var onItemClick: ((EditorDPModel) -> Unit)? = null

    private val items = mutableListOf<EditorDPModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DigitalHumanViewHolder {
        val binding =
            ItemHomeDigitalHumanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DigitalHumanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DigitalHumanViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * 设置数据
     */
    fun setData(list: List<EditorDPModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class DigitalHumanViewHolder(private val binding: ItemHomeDigitalHumanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or is
                // waiting for a layout pass. Such taps are dropped so the list is never indexed
                // out of range.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(items[position])
                }
            }
        }

        fun bind(item: EditorDPModel) {
            Glide.with(binding.root)
                .load(item.picUrl)
                .into(binding.ivAvatar)
        }
    }
}
