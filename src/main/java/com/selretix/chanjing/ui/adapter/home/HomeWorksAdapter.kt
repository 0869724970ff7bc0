/*
 * Lists video projects in a RecyclerView. Each row shows a Glide-loaded cover, a MM:ss duration
 * for status 30, and a status badge or progress overlay chosen by the numeric status. Callers
 * replace the content through setData, which refills the shared items list and redraws every row.
 * Binding and the row click listener both read that same list by adapter position.
 */
package com.selretix.chanjing.ui.adapter.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ItemHomeWorksBinding
import com.selretix.chanjing.entity.project.VideoProject

@Deprecated("新版首页已在下个版本不再使用")
class HomeWorksAdapter :
    RecyclerView.Adapter<HomeWorksAdapter.WorkViewHolder>() {
    /**
     * Backing list read by onBindViewHolder, getItemCount and row clicks. It is public and
     * mutable, so a change made outside setData is not shown until a notify call is made.
     */
    val items = mutableListOf<VideoProject>()

    /**
     * Optional click callback; while it is null, tapping a row does nothing.
     */
    var onItemClick: ((VideoProject) -> Unit)? = null

    inner class WorkViewHolder(val binding: ItemHomeWorksBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // absoluteAdapterPosition is NO_POSITION while the row is being removed or before
                // a pending layout settles, so the check keeps items from being indexed with -1.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(items[position])
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: WorkViewHolder, position: Int) {
        val item = items[position]
        holder.binding.run {
            // 封面
            Glide.with(root).load(item.previewUrl)
                .placeholder(R.drawable.bg_placeholder_cover)
                .into(ivCover)

            // 时长
            if (item.status == 30) {
                // 将 duration 转换为 MM:ss 格式
                val minutes = item.duration / 60
                // Integer division splits the seconds: 125 gives 2 minutes and 5 seconds, shown as
                // 02:05. A duration of 6000 or more yields three minute digits, for example
                // 100:00.
                val seconds = item.duration % 60
                tvDuration.text = String.format("%02d:%02d", minutes, seconds)

                // Visibility is set in both branches because a recycled holder keeps whatever
                // state the last bound item left on it.
                tvDuration.isVisible = true
            } else {
                tvDuration.isGone = true
            }

            // 作品状态
            when (item.status) {
                // Statuses 10 and 20 share the generating look: the progress background, bar,
                // percentage text and loading label are shown. The bar takes item.progress
                // directly, so 42 shows as 42%.
                10, 20 -> {
                    //生成中
                    tvStatus.run {
                        isGone = true
                        text = "生成中"
                        setTextColor(root.context.getColor(R.color.c_1FBFB8))
                        setBackgroundResource(R.drawable.bg_tv_status_processing)
                    }
                    progressBg.isVisible = true
                    progressIndicator.isVisible = true
                    progressIndicatorTxt.isVisible = true
                    tvLoading.isVisible = true
                    progressIndicator.progress = item.progress
                    progressIndicatorTxt.text = "${item.progress}%"
                }

                30 -> {
                    // 成功
                    tvStatus.isGone = true
                    progressBg.isGone = true
                    progressIndicator.isGone = true
                    progressIndicatorTxt.isGone = true
                    tvLoading.isGone = true
                }

                // Status 40 (failure) and status 41 (timeout) differ only in label text. Both show
                // the badge, hide the progress overlay and use the red failed background.
                40 -> {
                    // 失败
                    tvStatus.isVisible = true
                    progressBg.isGone = true
                    progressIndicator.isGone = true
                    progressIndicatorTxt.isGone = true
                    tvLoading.isGone = true

                    tvStatus.run {
                        text = "失败"
                        setTextColor(root.context.getColor(R.color.c_F55536))
                        setBackgroundResource(R.drawable.bg_tv_status_failed)
                    }
                }

                41 -> {
                    // 超时
                    tvStatus.isVisible = true
                    progressBg.isGone = true
                    progressIndicator.isGone = true
                    progressIndicatorTxt.isGone = true
                    tvLoading.isGone = true

                    tvStatus.run {
                        text = "超时"
                        setTextColor(root.context.getColor(R.color.c_F55536))
                        setBackgroundResource(R.drawable.bg_tv_status_failed)
                    }
                }

                else -> {
                    // Any other status hides the badge and the overlay, the same as status 30.
                    tvStatus.isGone = true
                    progressBg.isGone = true
                    progressIndicatorTxt.isGone = true
                    progressIndicator.isGone = true
                    tvLoading.isGone = true
                }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkViewHolder {

        val binding =
            ItemHomeWorksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkViewHolder(binding)

    }

    // 更新数据的方法
    @SuppressLint("NotifyDataSetChanged")
    fun setData(newItems: List<VideoProject>) {
        // Clearing and refilling keeps the same list object that click listeners read.
        // notifyDataSetChanged then rebinds every row, since no per-item diff is computed.
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }
}
