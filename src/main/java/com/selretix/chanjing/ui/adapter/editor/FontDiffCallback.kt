/*
 * Used by ListAdapter's diff: two fonts are the same row when their ids match, and that row is
 * rebound only when the models are not equal.
 */
package com.selretix.chanjing.ui.adapter.editor

import androidx.recyclerview.widget.DiffUtil
import com.selretix.chanjing.entity.editor.EditorFontModel

class FontDiffCallback : DiffUtil.ItemCallback<EditorFontModel>() {
    override fun areItemsTheSame(oldItem: EditorFontModel, newItem: EditorFontModel): Boolean {
        return oldItem.id == newItem.id
    }
    
    override fun areContentsTheSame(oldItem: EditorFontModel, newItem: EditorFontModel): Boolean {
        return oldItem == newItem
    }
}
