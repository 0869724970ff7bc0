/*
 * Adapts a list of strings to rows of ItemScrollTextBinding. Each holder inflates its own binding
 * from the parent's context without attaching it to the parent, as RecyclerView requires.
 */
package com.selretix.component.dh.v.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.selretix.component.dh.databinding.ItemScrollTextBinding

class ScrollTextAdapter : BaseQuickAdapter<String, ScrollTextAdapter.VH>() {
    /**
     * The default argument inflates the binding, so VH(parent) alone is enough in
     * onCreateViewHolder.
     */
    class VH(parent: ViewGroup, val viewBinding:ItemScrollTextBinding = ItemScrollTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))  : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }
}
