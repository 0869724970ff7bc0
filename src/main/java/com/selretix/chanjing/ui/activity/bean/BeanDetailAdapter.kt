package com.selretix.chanjing.ui.activity.bean

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.databinding.ItemBeanDetailBinding
import com.selretix.chanjing.entity.order.BeanDetailInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rows of the bean ledger: what the beans were for, when (create_time in seconds), and the amount,
 * signed by is_negative.
 */
class BeanDetailAdapter : RecyclerView.Adapter<BeanDetailAdapter.ViewHolder>() {

    private var items: List<BeanDetailInfo> = emptyList()
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    class ViewHolder(val binding: ItemBeanDetailBinding) : RecyclerView.ViewHolder(binding.root)

    /** Replaces the whole list; the fragment passes the full list after every page. */
    fun setItems(list: List<BeanDetailInfo>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBeanDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.name
        holder.binding.tvTime.text = timeFormat.format(Date(item.createTime * 1000L))
        holder.binding.tvBeanCount.text = (if (item.isNegative) "-" else "+") + item.symbols
    }
}
