/*
 * Shows a fixed list of color strings as swatches and marks one as selected. A tap only reports
 * its color to onColorSelected and does not move the mark. The caller moves it through
 * selectColor, which rebinds the old and new rows.
 */
package com.selretix.chanjing.ui.adapter.editor

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R

class TextColorAdapter(
    private val colors: List<String>,
    private val onColorSelected: (String) -> Unit
) : RecyclerView.Adapter<TextColorAdapter.ColorViewHolder>() {

    var selectedIndex = -1

    class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorView: View = itemView.findViewById(R.id.colorView)!!
    }

    fun selectColor(color: String) {
        // 先找到颜色在列表中的位置
        val newPosition = colors.indexOfFirst { it.equals(color, ignoreCase = true) }

        // Matching is case-insensitive. A color absent from the list gives -1, which clears the
        // mark.
        if (newPosition != selectedIndex) {
            val previousIndex = selectedIndex
            selectedIndex = newPosition
            notifyItemChanged(previousIndex)
            notifyItemChanged(selectedIndex)
        }
    }

    fun containsColor(color: String): Boolean {
        return colors.any { it.equals(color, ignoreCase = true) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_text_color, parent, false)
        return ColorViewHolder(view)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]
        val isSelected = position == selectedIndex

        val background = holder.colorView.background as LayerDrawable
        // Layer 1 is tinted with the swatch color, and layer 0 is shown fully or hidden to mark
        // selection. Color.parseColor throws on a string it cannot parse.
        background.getDrawable(1).setTint(Color.parseColor(color))
        background.getDrawable(0).alpha = if (isSelected) 255 else 0

        holder.itemView.setOnClickListener {
            // isSelected is captured at bind time, so tapping the marked swatch does nothing until
            // the row is rebound.
            if (isSelected) return@setOnClickListener

            onColorSelected(color)
        }
    }

    override fun getItemCount() = colors.size
}
