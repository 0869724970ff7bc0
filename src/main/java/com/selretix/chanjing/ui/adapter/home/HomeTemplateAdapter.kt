/*
 * Shows Template covers in a plain list, loading each cover with Glide. setData replaces the
 * contents and redraws everything. A single click listener per holder resolves the tapped template
 * by bindingAdapterPosition and passes it to onItemClick when that callback is set.
 */
package com.selretix.chanjing.ui.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selretix.chanjing.databinding.ItemHomeTemplateBinding
import com.selretix.chanjing.entity.template.Template

class HomeTemplateAdapter : RecyclerView.Adapter<HomeTemplateAdapter.TemplateViewHolder>() {

    var onItemClick: ((Template) -> Unit)? = null

    /**
     * This list is changed only in setData, which always calls notifyDataSetChanged, so the item
     * count and the bound rows stay in step.
     */
    private val items = mutableListOf<Template>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding =
            ItemHomeTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * 设置数据
     */
    fun setData(list: List<Template>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class TemplateViewHolder(val binding: ItemHomeTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // Taps that arrive while the holder has no adapter position are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(items[position])
                }
            }
        }

        fun bind(item: Template) {
            // No placeholder or error drawable is set, so a recycled row can keep its old cover
            // until the new one arrives.
            Glide.with(binding.root)
                .load(item.cover)
                .into(binding.ivCover)
        }
    }
}
