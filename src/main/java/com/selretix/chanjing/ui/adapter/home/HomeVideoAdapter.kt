/*
 * Shows the user's video projects, dropping expired template drafts before they reach the list.
 * Each bind reports one exposure event per project id, loads the preview, and uses the numeric
 * status to choose among the duration label, a progress overlay, and a failed or timeout badge.
 * Every status branch sets all five overlay views so that recycled holders do not keep the
 * previous row's state. Clicks go through safeClickListener and resolve the project by
 * bindingAdapterPosition.
 */
package com.selretix.chanjing.ui.adapter.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ItemHomeWorksBinding
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.首页我的视频曝光
import com.selretix.lib_utils.ext.safeClickListener

class HomeVideoAdapter(
    val activity: Activity
) : RecyclerView.Adapter<HomeVideoAdapter.WorkViewHolder>() {

    var onItemClick: ((VideoDraftProject) -> Unit)? = null

    private val works = mutableListOf<VideoDraftProject>()
    /**
     * Holds the ids already reported. setData does not clear it and no shown code does, so each
     * project id is reported at most once for the life of this adapter, even across refreshes.
     */
    val optSet: MutableSet<String> = mutableSetOf()

    override fun getItemCount(): Int {
        return works.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkViewHolder {
        val binding = ItemHomeWorksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkViewHolder, position: Int) {
        holder.bind(works[position])
    }

    /**
     * 设置数据
     */
    fun setData(list: List<VideoDraftProject>) {
        // Only non-expired projects are kept, so positions index the filtered list and not the
        // list passed in.
        works.clear()
        list
            .filter { project -> !project.isExpiredTemplateDraft() }
            .let { works.addAll(it) }
        notifyDataSetChanged()
    }

    inner class WorkViewHolder(private val binding: ItemHomeWorksBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(
                safeClickListener {
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClick?.invoke(works[position])
                    }
                }
            )
        }

        fun bind(project: VideoDraftProject) {
            // add returns true only the first time an id is seen, which stops scrolling back and
            // forth from reporting the same project again.
            if (optSet.add(project.getProjectId())) {
                首页我的视频曝光.copy(
                    optLabel = if (project.isFirstOpen()) "红点" else "无红点",
                    optValue = project.getProjectId()
                ).reportEvent()
            }
            Glide.with(binding.root)
                .load(project.getPreviewUrl())
                .placeholder(R.drawable.app_shape_project_placeholder)
                .into(binding.ivCover)

            // The duration label is shown only for status 30 or 32. The 30, 32 branch of the when
            // below writes the same text and visibility again.
            if (project.status == 30
                || project.status == 32
            ) {
                // The first field is the duration divided by 60 and the second is the remainder,
                // so a value of 125 prints "02:05". Values of 6000 or more give a three-digit
                // first field, for example "100:00".
                binding.tvDuration.text =
                    String.format(
                        "%02d:%02d",
                        project.getDuration() / 60,
                        project.getDuration() % 60
                    )
                binding.tvDuration.isVisible = true
            } else {
                binding.tvDuration.isVisible = false
            }

            binding.redPoint.isVisible = project.isFirstOpen()

            // Only this block sets the status badge and the four progress views, which is why each
            // branch lists all five views explicitly.
            when (project.status) {
                1 -> {
                    binding.tvStatus.isVisible = false
                    binding.progressBg.isVisible = false
                    binding.progressIndicator.isVisible = false
                    binding.progressIndicatorTxt.isVisible = false
                    binding.tvLoading.isVisible = false
                }

                2 -> {
                    binding.tvStatus.isVisible = false
                    binding.progressBg.isVisible = false
                    binding.progressIndicator.isVisible = false
                    binding.progressIndicatorTxt.isVisible = false
                    binding.tvLoading.isVisible = false
                }

                // While generating, the badge text and colours are set but the badge stays hidden,
                // and the progress bar and percentage are shown instead. For example, a progress
                // of 42 shows "42%".
                10, 20 -> {
                    binding.tvStatus.run {
                        isVisible = false
                        text = "生成中"
                        setTextColor(binding.root.context.getColor(R.color.app_color_A0FFFFFF))
                        setBackgroundResource(R.drawable.app_shape_project_status_generating_bg)
                    }
                    binding.progressBg.isVisible = true
                    binding.progressIndicator.isVisible = true
                    binding.progressIndicatorTxt.isVisible = true
                    binding.tvLoading.isVisible = true
                    binding.progressIndicator.progress = project.getProgress()
                    binding.progressIndicatorTxt.text = "${project.getProgress()}%"
                }

                30, 32 -> {
                    binding.tvStatus.isVisible = false
                    binding.progressBg.isVisible = false
                    binding.progressIndicator.isVisible = false
                    binding.progressIndicatorTxt.isVisible = false
                    binding.tvLoading.isVisible = false
                    binding.tvDuration.text =
                        String.format(
                            "%02d:%02d",
                            project.getDuration() / 60,
                            project.getDuration() % 60
                        )
                    binding.tvDuration.isVisible = true
                }

                // Status 40 or 42 shows the "失败" badge in red with the failed background, and
                // hides all progress views.
                40, 42 -> {
                    binding.tvStatus.run {
                        isVisible = true
                        text = "失败"
                        setTextColor(binding.root.context.getColor(R.color.app_color_fff5222d))
                        setBackgroundResource(R.drawable.app_shape_project_status_failed_bg)
                    }
                    binding.progressBg.isVisible = false
                    binding.progressIndicator.isVisible = false
                    binding.progressIndicatorTxt.isVisible = false
                    binding.tvLoading.isVisible = false
                }

                // Status 41 uses the same red styling as a failure, but with the "超时" text.
                41 -> {
                    binding.tvStatus.run {
                        isVisible = true
                        text = "超时"
                        setTextColor(binding.root.context.getColor(R.color.app_color_fff5222d))
                        setBackgroundResource(R.drawable.app_shape_project_status_failed_bg)
                    }
                    binding.progressBg.isVisible = false
                    binding.progressIndicator.isVisible = false
                    binding.progressIndicatorTxt.isVisible = false
                    binding.tvLoading.isVisible = false
                }

                else -> {
                    binding.tvStatus.isVisible = false
                    binding.progressBg.isVisible = false
                    binding.progressIndicator.isVisible = false
                    binding.progressIndicatorTxt.isVisible = false
                    binding.tvLoading.isVisible = false
                }
            }
        }
    }

}
