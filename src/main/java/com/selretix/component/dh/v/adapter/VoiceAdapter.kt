/*
 * Binds a list of RecentlyVoiceEntity rows with one selected position. Row 0 is treated as the
 * video row and shows a frame from voicePath, while every other row shows the ic_price_tag image.
 * selectedIndex and each item's isCheck flag together drive the view. setSelectedIndex moves the
 * selection and checks the new row, and stopAudioPlayer clears isCheck on one row; both call
 * notifyItemChanged so onBindViewHolder redraws the rows they touch. The wave animation, selected
 * tag and player icon are all worked out from those two values on each bind.
 */
package com.selretix.component.dh.v.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.DhNewItemVoiceBinding
import com.selretix.component.dh.entity.RecentlyVoiceEntity
import timber.log.Timber

class VoiceAdapter : BaseQuickAdapter<RecentlyVoiceEntity, VoiceAdapter.VH>() {
    /**
     * Starts at 0, so the first row is drawn as selected before setSelectedIndex is ever called. A
     * value of -1 means no selection and is skipped by the range checks in setSelectedIndex.
     */
    private var selectedIndex = 0


    override fun onBindViewHolder(holder: VH, position: Int, item: RecentlyVoiceEntity?) {
        // Default for rows that are not selected is a player icon on row 0 only; the selected
        // branch below overrides it.
        holder.viewBinding.ivActionPlayer.visibility =
            if (position == 0) View.VISIBLE else View.GONE
        // Audio items stay at full opacity with no foreground. Any other item is dimmed to 0.3
        // alpha under the cube mask drawable, so only the mask picked in the non-audio case ever
        // reaches the view.
        val maskDrawable: Drawable? =
            context.getDrawable(if (item?.isAudio == true) R.drawable.dh_new_editor_video_display_mask_red_bg else R.drawable.dh_new_editor_video_display_mask_cube_med_a_bg)
        holder.viewBinding.gradientBorderConstraintLayout.foreground = if (item?.isAudio == true) null else maskDrawable
        holder.viewBinding.gradientBorderConstraintLayout.alpha = if (item?.isAudio == true) 1.0f else 0.3f

        holder.viewBinding.ivSelectedTag.visibility = if (selectedIndex == position) View.VISIBLE else View.GONE
        holder.viewBinding.visualizerView.visibility =
            if (selectedIndex == position && item?.isCheck == true) View.VISIBLE else View.GONE

        // 设置边框颜色（依据选中项）
        if (selectedIndex == position) {
            // On the selected row the player icon hides while the row is checked, so row 0 shows
            // play when idle and the visualizer while playing.
            holder.viewBinding.ivActionPlayer.visibility =
                if (position == 0 && item?.isCheck != true) View.VISIBLE else View.GONE
            if (item != null) {
                // A checked selected row runs the wave animation and an unchecked one stops it,
                // which is how a row cleared by stopAudioPlayer falls silent on rebind.
                if (item.isCheck) {
                    holder.viewBinding.visualizerView.startWaveAnim()
                    if (position == 0) {
                        holder.viewBinding.ivDisplay.visibility = View.VISIBLE
                    } else {
                        holder.viewBinding.ivDisplay.visibility = View.GONE
                    }
                } else {
                    if (position == 0) {
                        holder.viewBinding.ivDisplay.visibility = View.VISIBLE
                    } else {
                        holder.viewBinding.ivDisplay.visibility = View.VISIBLE
                    }
                    holder.viewBinding.visualizerView.stopWaveAnim()
                }
            }
            // Border colours are fully transparent in both branches, so the selection shows only
            // through ivSelectedTag and the visualizer.
            holder.viewBinding.gradientBorderConstraintLayout.setBorderGradientColors(
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000")
            )
        } else {
            holder.viewBinding.ivDisplay.visibility = View.VISIBLE
            holder.viewBinding.gradientBorderConstraintLayout.setBorderGradientColors(
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000")
            )
        }

        // 绑定数据（用于 UI 展示）
        holder.viewBinding.tvAudioTitle.text = item?.name
        // The row named "视频原声" has no change-audio button.
        holder.viewBinding.btnChangAudio.visibility =
            if (item?.name == "视频原声") View.GONE else View.VISIBLE
        holder.viewBinding.tvAudioName.text = item?.desc

        // Row 0 passes voicePath with isVideoPath true so a video frame is decoded; other rows
        // pass the ic_price_tag resource id.
        val thumbPath = if (position == 0) item?.voicePath else R.drawable.ic_price_tag
        holder.viewBinding.ivDisplay.loadThumbnail(thumbPath, position == 0)
        // 选择默认色值
        holder.viewBinding.frDisplay.setBackgroundColor(context.getColor(if (position == 0) R.color.black else R.color.classicEleganceSelected))
    }
    val currentSelectedIndex: Int get() = selectedIndex

    /** Called with the newly selected position. */
    var onItemClick: ((Int) -> Unit)? = null
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }


    /**
     * Leaves selectedIndex unchanged, and the parameter shadows the field. The row keeps its
     * selected tag, but once rebound with isCheck false it hides the visualizer, stops the wave
     * and, on row 0, shows the player icon again.
     */
    fun stopAudioPlayer(selectedIndex: Int) {
        Timber.d("stopAudioPlayer:${selectedIndex}")
        val item = getItem(selectedIndex) // 通过位置获取对应的Item
        item?.isCheck = false
        notifyItemChanged(selectedIndex)
    }
    /**
     * Unchecks and rebinds the old row, then checks and rebinds the new one. Example: from 0,
     * setSelectedIndex(2) leaves row 0 unchecked and row 2 checked. Calling it with the current
     * index clears and then resets isCheck, so that row ends checked. onItemClick is invoked with
     * index in every case, even -1 or out of range.
     */
    fun setSelectedIndex(index: Int) {
        val oldIndex = selectedIndex
        selectedIndex = index

        if (oldIndex != -1 && oldIndex < itemCount) {
            val oldItem = getItem(oldIndex) // 通过oldIndex获取旧的选中项
            oldItem?.isCheck = false
            notifyItemChanged(oldIndex)
        }

        if (index != -1 && index < itemCount) {
            val newItem = getItem(index) // 通过index获取新的选中项
            newItem?.isCheck = true
            notifyItemChanged(index)
        }
        onItemClick?.invoke(index)
    }

    class VH(
        parent: ViewGroup,
        val viewBinding: DhNewItemVoiceBinding = DhNewItemVoiceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)
}
