/*
 * Lists VideoProject drafts as cover images, loading each previewUrl with Glide over a placeholder
 * shape. setData replaces all rows at once with notifyDataSetChanged. Taps go through one listener
 * per holder, which resolves the project by bindingAdapterPosition.
 */
package com.selretix.chanjing.ui.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ItemHomeDraftsBinding
import com.selretix.chanjing.entity.project.VideoProject

/**
 * Marked deprecated with an empty message, so callers get a compiler warning that gives no reason.
 */
@Deprecated("")
class HomeDraftsAdapter : RecyclerView.Adapter<HomeDraftsAdapter.DraftViewHolder>() {

    var onItemClick: ((VideoProject) -> Unit)? = null

    /**
     * Only setData changes this list, and it always notifies the adapter afterwards.
     */
    private val items = mutableListOf<VideoProject>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftViewHolder {
        val binding =
            ItemHomeDraftsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DraftViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * 设置数据
     */
    fun setData(list: List<VideoProject>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class DraftViewHolder(private val binding: ItemHomeDraftsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Read at tap time rather than captured in bind, so the row's current item is used
                // even after the holder is recycled.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(items[position])
                }
            }
        }

        /**
         * The placeholder shape shows while the cover loads. No error drawable is set, so a failed
         * load leaves the placeholder in place.
         */
        fun bind(item: VideoProject) {
            Glide.with(binding.root)
                .load(item.previewUrl)
                .placeholder(R.drawable.app_shape_project_placeholder)
                .into(binding.ivCover)
        }
    }
}
