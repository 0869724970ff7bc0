/*
 * Shows background images loaded from each model's url, with a selection overlay on the one whose
 * id matches the selected background id. Only the id is stored, so the selection carries over to a
 * newly submitted list as long as an item with that id is present. setSelectedBackground redraws
 * the old and new rows, and a tap passes the tapped model to the callback.
 */
package com.selretix.chanjing.ui.adapter.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.app.kit.ImageLoader
import com.selretix.chanjing.app.kit.UiAssistant
import com.selretix.chanjing.databinding.ItemEditorBackgroundImageBinding
import com.selretix.chanjing.entity.editor.EditorBgModel

class BackgroundImageAdapter(private val onItemClick: (EditorBgModel) -> Unit) :
    ListAdapter<EditorBgModel, BackgroundImageAdapter.ViewHolder>(DiffCallback()) {

    private var selectedBackgroundId: String? = null

    fun setSelectedBackground(backgroundId: String?) {
        val old = selectedBackgroundId
        selectedBackgroundId = backgroundId
        // Both lookups search the current list, so an id that is null or missing from it skips
        // that notification.
        old?.let { oldId -> currentList.indexOfFirst { it.id == oldId }.takeIf { it != -1 }?.let { notifyItemChanged(it) } }
        backgroundId?.let { newId -> currentList.indexOfFirst { it.id == newId }.takeIf { it != -1 }?.let { notifyItemChanged(it) } }
    }

    class ViewHolder(val binding: ItemEditorBackgroundImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEditorBackgroundImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = ViewHolder(binding)
        /**
         * Tap handling uses the holder's position at tap time, not the position it had when bound.
         */
        with(UiAssistant) { binding.root.setProtectedClickListener {
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(getItem(position))
            }
        } }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val isSelected = (item.id == selectedBackgroundId)
        with(holder.binding) {
            // The image is loaded on every bind, including rebinds caused only by a selection
            // change.
            with(ImageLoader) { loadImage(ivImage, item.url) }
            viewSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<EditorBgModel>() {
        override fun areItemsTheSame(oldItem: EditorBgModel, newItem: EditorBgModel): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: EditorBgModel, newItem: EditorBgModel): Boolean =
            oldItem == newItem
    }
}
