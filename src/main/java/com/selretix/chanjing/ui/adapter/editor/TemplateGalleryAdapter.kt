/*
 * Shows templates as fixed-size cover tiles in a RecyclerView and reports taps through
 * onItemClick. ListAdapter diffs each submitted list with TemplateDiffCallback, and each
 * ViewHolder loads its cover with Glide. The highlight follows selectedId, not a position.
 * setSelectedTemplate changes selectedId and rebinds only the tiles whose state flipped, so bind
 * must read selectedId on every run.
 */
package com.selretix.chanjing.ui.adapter.editor

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.ItemEditorTemplateBinding
import com.selretix.chanjing.entity.template.Template

class TemplateGalleryAdapter(
    internal val onItemClick: (Template) -> Unit
) : ListAdapter<Template, TemplateGalleryAdapter.ViewHolder>(TemplateDiffCallback()) {

    /**
     * Id of the highlighted template, or null for none. Matching by id keeps the highlight on the
     * right tile after a new list moves items around.
     */
    private var selectedId: String? = null
    private val logTag = "TemplateGalleryAdapter"

    inner class ViewHolder(
        private val binding: ItemEditorTemplateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // While an item is being removed or before layout this is NO_POSITION, and
                // getItem(-1) would throw, so such taps are dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))

            }
        }

        fun bind(template: Template) {
            val isSelected = template.id == selectedId
            // Set on every bind because a recycled holder still carries the value from the
            // template it showed before.
            binding.root.isSelected = isSelected

            binding.ivTemplate.isVisible = true
            // Load preview image
            Glide.with(binding.ivTemplate)
                .load(template.cover)
                .placeholder(R.drawable.img_error_template)
                .error(R.drawable.img_error_template)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on to show the error drawable, so the
                        // failure is only logged.
                        LogPrinter.logThrowable("$logTag.bind - Failed to load image: ${template.cover}", e)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean = false
                })
                .into(binding.ivTemplate)
        }
    }

    class TemplateDiffCallback : DiffUtil.ItemCallback<Template>() {
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean {
            // Identity is the id alone, so an edited template with the same id animates as a
            // change, not as a remove and insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEditorTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Calculate item width based on RecyclerView width
        val spacing = parent.context.resources.getDimensionPixelSize(R.dimen.spacing_small)
        // The eight spacings are taken off the row once before splitting it into three columns:
        // width 1080 and spacing 8 give 1016, then 338 px wide and 338 * 16 / 9 = 600 px high
        // after integer division.
        val availableWidth = parent.measuredWidth - (spacing * 8)
        val itemWidth = availableWidth / 3
        val itemHeight = itemWidth * 16 / 9  // Keep 9:16 aspect ratio

        // Set the calculated dimensions
        binding.root.layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Rebinds the previously and newly selected tiles so both redraw against the new selectedId.
     * An id not in currentList changes the field but notifies nothing, and null clears the
     * highlight.
     */
    fun setSelectedTemplate(templateId: String?) {
        LogPrinter.logMessage("$logTag.setSelectedTemplate - Old ID: $selectedId, New ID: $templateId")

        val oldSelectedId = selectedId
        selectedId = templateId

        // Find and update old selected item
        oldSelectedId?.let { oldId ->
            val oldPosition = currentList.indexOfFirst { it.id == oldId }
            if (oldPosition != -1) notifyItemChanged(oldPosition)
        }

        // Find and update new selected item
        templateId?.let { newId ->
            val newPosition = currentList.indexOfFirst { it.id == newId }
            if (newPosition != -1) notifyItemChanged(newPosition)
        }
    }
}
