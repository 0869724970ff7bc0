/*
 * Shows pictures loaded from each model's picUrl in rows sized from the RecyclerView's width, and
 * marks the item whose id matches the stored selected id. A list is submitted through ListAdapter
 * and diffed by id. setSelectedDigitalHuman swaps the stored id and redraws the old and new rows,
 * and a tap passes the tapped model to the callback. Each selection change, bind and notification
 * is logged through LogPrinter.
 */
package com.selretix.chanjing.ui.adapter.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.ItemEditorDigitalHumanBinding
import com.selretix.chanjing.entity.editor.EditorDPModel

class DigitalHumanAdapter(private val onItemClick: (EditorDPModel) -> Unit) :
    ListAdapter<EditorDPModel, DigitalHumanAdapter.ViewHolder>(DigitalHumanDiffCallback()) {

    private val TAG = "DigitalHumanAdapter"

    inner class ViewHolder(val binding: ItemEditorDigitalHumanBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at tap time. NO_POSITION means the row is leaving, so the tap
            // is ignored.
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(position))
                }
            }
        }
    }

    // 选中项的ID
    private var selectedId: String? = null

    fun setSelectedDigitalHuman(id: String?) {
        LogPrinter.logMessage("$TAG.setSelectedDigitalHuman - Old ID: $selectedId, New ID: $id")
        val old = selectedId
        selectedId = id

        // 通知UI更新
        old?.let { oldId ->
            val position = currentList.indexOfFirst { it.id == oldId }
            if (position != -1) {
                LogPrinter.logMessage("$TAG.setSelectedDigitalHuman - Notifying old position: $position")
                notifyItemChanged(position)
            }
        }
        // A null id clears the selection and redraws only the old row. Ids absent from the current
        // list are skipped.
        id?.let { newId ->
            val position = currentList.indexOfFirst { it.id == newId }
            if (position != -1) {
                LogPrinter.logMessage("$TAG.setSelectedDigitalHuman - Notifying new position: $position")
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEditorDigitalHumanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val space = parent.context.resources.getDimensionPixelSize(R.dimen.space)
        // Width and height are fixed when a holder is created, from the parent's measured width at
        // that moment. Holders are reused, so a later width change does not resize existing rows.
        // With integer division, a measured width of 1080 and space of 10 give (1080 - 80) / 3 =
        // 333 wide and 333 * 4 / 3 = 444 high.
        val itemWidth = (parent.measuredWidth -space*8) / 3
       // 根据RecyclerView宽度设置item宽度，考虑间距
        // 设置宽高比为3:4
        val itemHeight = itemWidth * 4 / 3

        binding.root.layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
        
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        LogPrinter.logMessage("$TAG.onBindViewHolder - Position: $position, Item ID: ${item.id}, Selected ID: $selectedId")
        holder.bind(item)
    }

    private fun ViewHolder.bind(item: EditorDPModel) {
        val isSelected = item.id == selectedId
        LogPrinter.logMessage("$TAG.bind - Item ID: ${item.id}, Selected: $isSelected")
        with(binding) {
            root.isSelected = isSelected
            // The default cover is shown while loading and on failure. centerCrop fills the view
            // at the 3:4 size set at creation.
            Glide.with(ivDigitalHuman)
                .load(item.picUrl)
                .placeholder(R.drawable.pic_cover_default)
                .error(R.drawable.pic_cover_default)
                .centerCrop()
                .into(ivDigitalHuman)
        }
    }

    class DigitalHumanDiffCallback : DiffUtil.ItemCallback<EditorDPModel>() {
        override fun areItemsTheSame(oldItem: EditorDPModel, newItem: EditorDPModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: EditorDPModel, newItem: EditorDPModel): Boolean {
            return oldItem == newItem
        }
    }
}
