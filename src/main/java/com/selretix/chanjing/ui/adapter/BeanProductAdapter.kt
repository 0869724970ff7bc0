/*
 * Shows purchasable bean packages in a RecyclerView and highlights one of them as selected.
 * setItems replaces the whole list and redraws every row. setSelectedItem redraws only the old and
 * new selected rows. Both compare items by goodsSn, so a selection survives a list reload that
 * carries the same goodsSn. Row taps go to onItemClick, and the adapter never moves the selection
 * itself, so the caller must call setSelectedItem to move the highlight.
 */
package com.selretix.chanjing.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.order.GoodsItem

class BeanProductAdapter(private val onItemClick: (GoodsItem) -> Unit) :
    RecyclerView.Adapter<BeanProductAdapter.ViewHolder>() {

    private var items: List<GoodsItem> = emptyList()
    /**
     * Matched by goodsSn rather than by reference, so it may be an object from an earlier list.
     */
    private var selectedItem: GoodsItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bean_goods, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val isSelected = item.goodsSn == selectedItem?.goodsSn
        // Any exception while filling the row is printed and swallowed, and the click listener
        // below is still set, so a bad item leaves a partly filled row instead of a crash.
        try {
            holder.selectionFrame.isSelected = isSelected
            holder.subscriptView.visibility = if (item.subscript.isNotEmpty()) View.VISIBLE else View.GONE
            holder.subscriptView.text = item.subscript
            holder.totalBeanNumView.text = item.totalBeanNum.toString()
            // An exact 0.0 price hides the struck-through original price; other values are
            // truncated, so 19.9 shows as "¥19".
            if (item.goodsPrice == 0.0) {
                holder.priceView.visibility = View.GONE
            } else {
                holder.priceView.visibility = View.VISIBLE
                holder.priceView.text = "¥${item.goodsPrice.toInt()}"
            }
            // Also truncated, so 29.9 shows as "29".
            holder.sellPriceView.text = item.sellPrice.toInt().toString()
            holder.explanationView.visibility = if (item.explanation.isNotEmpty()) View.VISIBLE else View.GONE
            holder.explanationView.text = item.explanation
            // The colour is set on every bind because a recycled holder keeps the previous row's
            // colour.
            val color = if (isSelected) {
                holder.itemView.context.getColor(R.color.bean_price_selected)
            } else {
                holder.itemView.context.getColor(R.color.bean_price_unselected)
            }
            holder.sellPriceView.setTextColor(color)
            holder.sellPriceLabelView.setTextColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Captures this bind's item, so a tap reports the item shown rather than a position.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    fun setItems(data: List<GoodsItem>) {
        // Keeps the caller's list reference without copying it.
        items = data
        notifyDataSetChanged()
    }

    fun setSelectedItem(item: GoodsItem?) {
        val previous = selectedItem
        // Both indexes are looked up in the current list before the field changes; -1 means the
        // goods is not listed and no row is refreshed. If the old and new items share a goodsSn,
        // the same row is notified twice.
        val previousIndex = previous?.let { indexOfGoodsSn(it.goodsSn) } ?: -1
        val nextIndex = item?.let { indexOfGoodsSn(it.goodsSn) } ?: -1
        selectedItem = item
        if (previousIndex >= 0) notifyItemChanged(previousIndex)
        if (nextIndex >= 0) notifyItemChanged(nextIndex)
    }

    fun indexOfGoodsSn(goodsSn: String?): Int {
        return items.indexOfFirst { it.goodsSn == goodsSn }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation fail at once if the layout lacks any of these ids.
         */
        val selectionFrame: View = itemView.findViewById(R.id.selectionFrame)!!
        val subscriptView: TextView = itemView.findViewById(R.id.subscriptView)!!
        val totalBeanNumView: TextView = itemView.findViewById(R.id.totalBeanNumView)!!
        val priceView: TextView = itemView.findViewById(R.id.priceView)!!
        val sellPriceView: TextView = itemView.findViewById(R.id.sellPriceView)!!
        val sellPriceLabelView: TextView = itemView.findViewById(R.id.sellPriceLabelView)!!
        val explanationView: TextView = itemView.findViewById(R.id.explanationView)!!

        init {
            // Set once per holder, since the flag stays on the paint across rebinds.
            priceView.paintFlags = priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
