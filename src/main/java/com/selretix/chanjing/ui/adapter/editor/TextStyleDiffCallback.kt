/*
 * Lets ListAdapter diff text style options: an item keeps its identity while its previewResId
 * matches, and it is rebound when equals reports any other difference.
 */
package com.selretix.chanjing.ui.adapter.editor

import androidx.recyclerview.widget.DiffUtil
import com.selretix.chanjing.entity.editor.TextStyleOption

class TextStyleDiffCallback : DiffUtil.ItemCallback<TextStyleOption>() {
    override fun areItemsTheSame(oldItem: TextStyleOption, newItem: TextStyleOption): Boolean {
        return oldItem.previewResId == newItem.previewResId
    }

    override fun areContentsTheSame(oldItem: TextStyleOption, newItem: TextStyleOption): Boolean {
        return oldItem == newItem
    }
}
