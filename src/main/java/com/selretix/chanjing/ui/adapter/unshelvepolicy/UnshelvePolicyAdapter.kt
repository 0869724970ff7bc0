/*
 * Shows expiring-soon entities as fixed-width cards, each with a cover image, a person name and an
 * optional expiry time. The list is given at construction and read by position on every bind.
 */
package com.selretix.chanjing.ui.adapter.unshelvepolicy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.unshelvepolicy.ItemNotifyExpiringSoonEntity

class UnshelvePolicyAdapter(
    val dataList: List<ItemNotifyExpiringSoonEntity>,
    itemCountPerScreen: Int
) :
    RecyclerView.Adapter<UnshelvePolicyAdapter.MyViewHolder>() {
    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.ivCover.run {
            // The cover falls back to picUrl only when personCoverUrl is null; an empty string is
            // still passed to Glide as it is.
            Glide.with(holder.view.context)
                .load(dataList[position].personCoverUrl ?: dataList[position].picUrl)
                .into(this)
        }
        holder.tvName.text = dataList[position].personName
        // The time text is hidden when expireTime is null or empty and shown otherwise. Visibility
        // is set both ways because holders are reused.
        if (dataList[position].expireTime.isNullOrEmpty()) {
            holder.tvTime.isVisible = false
            holder.tvTime.text = dataList[position].expireTime
        } else {
            holder.tvTime.isVisible = true
            holder.tvTime.text = dataList[position].expireTime
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_view_pager_view, parent, false)
        val displayMetrics = parent.resources.displayMetrics
        val width = displayMetrics.widthPixels
        // Each card is 45% of the screen width, not the parent's width. On a 1080 px wide display
        // that is 486 px, with the height matching the parent.
        val itemWidth = (width * 0.45).toInt()
        val layoutParams = RecyclerView.LayoutParams(
            itemWidth,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        inflate.layoutParams = layoutParams
        return MyViewHolder(inflate)
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! calls throw when the holder is created if item_view_pager_view lacks any of these
         * ids.
         */
        val ivCover: AppCompatImageView = view.findViewById(R.id.iv_cover)!!
        val tvName: AppCompatTextView = view.findViewById(R.id.tv_name)!!
        val tvTime: AppCompatTextView = view.findViewById(R.id.tv_time)!!
        val flMask: FrameLayout = view.findViewById(R.id.fl_mask)!!
    }


}
