package com.selretix.chanjing.ui.activity.vip

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.order.GoodsItem

class VipProductAdapter(
    internal val onItemClick: (GoodsItem) -> Unit
):RecyclerView.Adapter<VipProductAdapter.ViewHolder>() {

    private var items: List<GoodsItem> = emptyList()

    private var selectedItem: GoodsItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder= ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_vip_product, parent, false)
    )

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the first match, so with duplicate goodsSn only the first row is found; -1 means
     * absent.
     */
    private fun indexOfGoodsSn(goodsSn: String): Int {
        this.items.forEachIndexed { index, goodsItem ->
            if (goodsItem.goodsSn == goodsSn) {
                return index
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Matched by goodsSn rather than identity, so a reloaded list keeps the row with the same
        // goodsSn selected.
        val shouldSelect = item.goodsSn == selectedItem?.goodsSn
        val ctx = holder.itemView.context
        // A binding failure is only logged; the click listener below is still attached.
        try {
            holder.selectionIndicator.isSelected = shouldSelect
            holder.subscriptView.isVisible = item.subscript.isNotEmpty()
            holder.subscriptView.text = item.subscript
            holder.explanationView.isVisible = item.explanation.isNotEmpty()
            holder.explanationView.text = item.explanation

            val primaryColor =
                if (shouldSelect) ctx.getColor(R.color.colorPrimary) else ctx.getColor(R.color.color_333333)

            holder.goodsNameView.text = item.goodsName

            // A zero original price hides the struck-through view.
            if (item.goodsPrice == 0.0) {
                holder.originalPriceView.isVisible = false
            } else {
                holder.originalPriceView.isVisible = true
                // toInt truncates, so 29.9 shows as ¥29.
                holder.originalPriceView.text = "¥${item.goodsPrice.toInt()}"
            }
            // Also truncated, and shown without the currency sign.
            holder.sellPriceView.text = "${item.sellPrice.toInt()}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }
    fun setItems(items: List<GoodsItem>) {
        this.items = items
        // selectedItem is kept and re-matched by goodsSn against the new list.
        notifyDataSetChanged()
    }

    fun setSelectedItem(item: GoodsItem?) {
        // Both indices are found before selectedItem changes, so the old and new rows each redraw;
        // -1 rows are skipped.
        val currentIndex = selectedItem?.run { indexOfGoodsSn(this.goodsSn) } ?: -1
        val next = item?.run { indexOfGoodsSn(goodsSn) } ?: -1
        selectedItem = item
        if (currentIndex >= 0) {
            notifyItemChanged(currentIndex)
        }
        if (next >= 0) {
            notifyItemChanged(next)
        }
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subscriptView: TextView = itemView.findViewById(R.id.tvSubscript)!!
        val goodsNameView: TextView = itemView.findViewById(R.id.tvGoodsName)!!
        val sellPriceView: TextView = itemView.findViewById(R.id.tvGoodsPrice)!!

        init {
            itemView.findViewById<TextView>(R.id.tvGoodsPriceUnit)
        }

        val originalPriceView: TextView = itemView.findViewById(R.id.tvGoodsOriginalPrice)!!
        val explanationView: TextView = itemView.findViewById(R.id.tvExplanation)!!
        val selectionIndicator: View = itemView.findViewById(R.id.vSelectionIndicator)!!

        /**
         * Initializers run in declaration order, so originalPriceView is already assigned here.
         */
        init {
            // 原价显示删除线
            originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
