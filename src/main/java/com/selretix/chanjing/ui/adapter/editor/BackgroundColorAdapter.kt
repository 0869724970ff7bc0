/*
 * Shows colour swatches from a list of colour strings and marks the one equal to the selected
 * string. The selection is held in the adapter rather than in the list, so setSelectedColor
 * redraws only the previously and newly selected positions. Taps pass the tapped string to the
 * callback.
 */
package com.selretix.chanjing.ui.adapter.editor

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.app.kit.UiAssistant
import com.selretix.chanjing.databinding.ItemEditorBackgroundColorBinding

class BackgroundColorAdapter(private val onItemClick: (String) -> Unit) :
    ListAdapter<String, BackgroundColorAdapter.ViewHolder>(ColorDiffCallback()) {

    private var selectedColor: String? = null

    fun setSelectedColor(color: String?) {
        val old = selectedColor
        selectedColor = color
        // Rows are found by string equality with indexOfFirst, so only the first matching entry is
        // redrawn. A colour absent from the list causes no redraw.
        old?.let { oldColor -> currentList.indexOfFirst { it == oldColor }.takeIf { it != -1 }?.let { notifyItemChanged(it) } }
        color?.let { newColor -> currentList.indexOfFirst { it == newColor }.takeIf { it != -1 }?.let { notifyItemChanged(it) } }
    }

    class ViewHolder(val binding: ItemEditorBackgroundColorBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEditorBackgroundColorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = ViewHolder(binding)
        /**
         * The listener is attached once per holder and looks up the item at tap time. Taps are
         * skipped when the holder has no adapter position.
         */
        with(UiAssistant) { viewHolder.itemView.setProtectedClickListener {
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
        } }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val isSelected = (item == selectedColor)
        with(holder.binding) {
            viewColor.isSelected = isSelected
            // Each string must be in a form Color.parseColor accepts, such as "#RRGGBB", or it
            // throws IllegalArgumentException.
            viewColor.setLumpColor(Color.parseColor(item))
        }
    }

    class ColorDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }
}
