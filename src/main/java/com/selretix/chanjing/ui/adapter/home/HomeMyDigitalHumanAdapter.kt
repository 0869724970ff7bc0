/*
 * Shows the user's own digital people as avatars, with status overlays and a background-removal
 * progress panel. Unlike the sibling adapters, the click handler is set again on every bind and
 * captures the bound item directly, so no position lookup is needed. Background-removal progress
 * is handed off to MattingResultManager, which each bind calls with either the row's task id or
 * null.
 */
package com.selretix.chanjing.ui.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selretix.chanjing.databinding.ItemHomeDigitalHumanBinding
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.manager.MattingResultManager
import com.selretix.lib_utils.ext.setOnClickAction

class HomeMyDigitalHumanAdapter : RecyclerView.Adapter<HomeMyDigitalHumanAdapter.DigitalHumanViewHolder>() {

    /**
     * The Boolean is always false from the only call shown here.
     */
    var onItemClick: ((CustomDigitalPersonItem, Boolean) -> Unit)? = null
    var onDeleteClick: ((CustomDigitalPersonItem) -> Unit)? = null

    /**
     * This list is internal rather than private, so code in the same module can read or change it
     * without going through setData.
     */
    internal val items = mutableListOf<CustomDigitalPersonItem>()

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
    fun setData(list: List<CustomDigitalPersonItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class DigitalHumanViewHolder(val binding: ItemHomeDigitalHumanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CustomDigitalPersonItem) {
            Glide.with(binding.root)
                .load(item.url)
                .into(binding.ivAvatar)
            // Status 4 or 5 shows the failure overlay. Status 1 shows the "making" tag. Any other
            // status hides both views.
            binding.flFailureOverlay.isVisible =
                item.status == 4 || item.status == 5
            binding.tvMakingTag.isVisible = item.status == 1
            // Set on every bind so that the lambda holds the item now shown. A recycled view
            // therefore never reports an old item.
            binding.root.setOnClickAction { onItemClick?.invoke(item, false) }
            bindBac(item, binding)
        }

        private fun bindBac(
            item: CustomDigitalPersonItem,
            binding: ItemHomeDigitalHumanBinding
        ) {
            // Copied into locals so the null and empty checks smart-cast them and the same values
            // are used throughout.
            val taskId = item.transparentTaskId
            val transparentStatus = item.transparentStatus
            // The panel shows only when transparentStatus is exactly 1 and a non-empty task id
            // exists. A null status or a missing id both fall to the else branch.
            if (transparentStatus != null && transparentStatus == 1 && !taskId.isNullOrEmpty()) {
                binding.flRmvBac.isVisible = true
                MattingResultManager.bindProgressView(taskId, binding.bacProgress)
            } else {
                binding.flRmvBac.isVisible = false
                // Both branches call bindProgressView, so a recycled progress view is always
                // re-bound, with null when the row has no task.
                MattingResultManager.bindProgressView(null, binding.bacProgress)
            }
        }
    }
}
