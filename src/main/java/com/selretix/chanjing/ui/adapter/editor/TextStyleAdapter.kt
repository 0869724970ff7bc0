/*
 * Lists text style previews and outlines the selected one. setSelectedStyle finds the selection by
 * previewResId and stores it as a list position. A tap only calls onStyleSelected, so the caller
 * must move the outline.
 */
package com.selretix.chanjing.ui.adapter.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ItemTextStyleBinding
import com.selretix.chanjing.entity.editor.TextStyleOption

class TextStyleAdapter(
    private val onStyleSelected: (TextStyleOption) -> Unit
) : ListAdapter<TextStyleOption, TextStyleAdapter.ViewHolder>(TextStyleDiffCallback()) {

    /**
     * Position, not id, of the outlined item; -1 means none. It is not recalculated when a new
     * list is submitted.
     */
    private var selectedPosition = -1

    inner class ViewHolder(val binding: ItemTextStyleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTextStyleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun setSelectedStyle(styleId: Int) {
        val newPosition = currentList.indexOfFirst { it.previewResId == styleId }
        // An unknown styleId or the one already selected changes nothing, so the old outline
        // stays.
        if (newPosition != -1 && newPosition != selectedPosition) {
            val oldPosition = selectedPosition
            selectedPosition = newPosition
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val style = getItem(position)
        val isSelected = position == selectedPosition

        with(holder.binding) {
            ivStylePreview.setImageResource(style.previewResId)

            // Update card appearance based on selection
            cardView.foreground = if (isSelected) {
                // Other rows get null on each bind, which removes a border that a recycled card
                // may still carry.
                holder.itemView.context.getDrawable(R.drawable.bg_select_border_5)
            } else {
                null
            }

            root.setOnClickListener {
                onStyleSelected(style)
            }
        }
    }
}
