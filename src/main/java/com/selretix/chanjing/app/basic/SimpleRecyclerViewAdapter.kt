/*
 * Base list adapter over the protected items list: the item count is its size, and each bound row
 * gets items[position]. Holder creation ignores both parent and viewType.
 */
package com.selretix.chanjing.app.basic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SimpleRecyclerViewAdapter<D, H : RecyclerView.ViewHolder>(
    @JvmField val context: Context
) : RecyclerView.Adapter<H>() {

    /**
     * Subclasses fill and change this list, and they must notify the adapter themselves because
     * nothing here does.
     */
    protected val items = arrayListOf<D>()

    protected abstract fun createItemViewHolder(): H
    protected abstract fun bindItemView(holder: H, item: D)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        LayoutInflater.from(context)
        return createItemViewHolder()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    final override fun onBindViewHolder(holder: H, position: Int) {
        bindItemView(holder, items[position])
    }
}
