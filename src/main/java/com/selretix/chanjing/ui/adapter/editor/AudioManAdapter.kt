/*
 * Shows a list of audio people and draws the row whose id matches the selected person as selected,
 * with its settings icon visible. Lists are submitted through ListAdapter and diffed by id. The
 * selection is kept outside the list, so changing it redraws only the old and new rows rather than
 * going through DiffUtil. Tapping a row hands that row's model to the click callback.
 */
package com.selretix.chanjing.ui.adapter.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.databinding.ItemAudioManBinding
import com.selretix.chanjing.entity.editor.EditorAudioManModel

class AudioManAdapter(
    private val onItemClick: (EditorAudioManModel) -> Unit,
) :
    ListAdapter<EditorAudioManModel, AudioManAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Rows are matched by id only. Setting the same person again notifies that one row twice, and
     * a model not in the current list causes no redraw.
     */
    var selectedAudioMan: EditorAudioManModel? = null
        set(value) {
            val old = field
            field = value
            old?.let { oldMan -> currentList.indexOfFirst { it.id == oldMan.id }.takeIf { it != -1 }?.let { notifyItemChanged(it) } }
            value?.let { newMan -> currentList.indexOfFirst { it.id == newMan.id }.takeIf { it != -1 }?.let { notifyItemChanged(it) } }
        }

    inner class ViewHolder(val binding: ItemAudioManBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at tap time because the holder may have moved since binding.
            // NO_POSITION, seen while the row is being removed or laid out, drops the tap.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAudioManBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            tvName.text = item.name
            root.isSelected = item.id == selectedAudioMan?.id
            ivSettings.visibility =
                if (item.id == selectedAudioMan?.id) View.VISIBLE else View.GONE
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<EditorAudioManModel>() {
        override fun areItemsTheSame(
            oldItem: EditorAudioManModel,
            newItem: EditorAudioManModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: EditorAudioManModel,
            newItem: EditorAudioManModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
