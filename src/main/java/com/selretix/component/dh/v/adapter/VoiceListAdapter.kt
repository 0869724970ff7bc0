/*
 * Binds NewEditorAudioManModel rows with a single selected position and a per-item isCheck flag
 * that marks the selected voice as playing. selectItem is the entry point: picking a new row moves
 * the selection and checks it, and picking the selected row again toggles isCheck. Every change
 * calls notifyItemChanged, so onBindViewHolder redraws the mask, wave visualizer and stroke from
 * selectedIndex and isCheck. A row named "视频原声" at position 0 shows a frame from localVideoPath in
 * ivDisplay; all other rows show ic_price_tag in ivIcon. onVoiceSelected fires when a row becomes
 * checked.
 */
package com.selretix.component.dh.v.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.DhItemVoiceListBinding
import com.selretix.component.dh.entity.NewEditorAudioManModel
import com.selretix.lib_base.util.ext.dpToPx

class VoiceListAdapter : BaseQuickAdapter<NewEditorAudioManModel, VoiceListAdapter.VH>() {

    val options: RequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .transform(
            CenterCrop(),
            RoundedCorners(8.dpToPx())
        )

    /**
     * -1 means nothing is selected, so no row gets the coloured stroke until selectItem is called.
     */
    private var selectedIndex = -1


    override fun onBindViewHolder(holder: VH, position: Int, item: NewEditorAudioManModel?) {
        item?.let {
            // The player icon starts visible only for the "视频原声" row at position 0; the selected
            // branch below may hide it.
            if (item.name == "视频原声") {
                holder.viewBinding.ivPlayer.visibility =
                    if (position == 0) View.VISIBLE else View.GONE
            }else{
                holder.viewBinding.ivPlayer.visibility = View.GONE
            }
            // The visualizer is first limited to the selected row and then, inside the branch, to
            // a checked one, so a row that is not selected never shows it.
            holder.viewBinding.visualizerView.visibility =
                if (position == selectedIndex) View.VISIBLE else View.GONE
            if (position == selectedIndex) {
                holder.viewBinding.visualizerView.visibility =
                    if (item.isCheck) View.VISIBLE else View.GONE
                // On row 0 the mask appears only for a voice not named "视频原声". The player icon
                // swaps with the checked state: visible when idle, hidden while playing.
                if (position == 0) {
                    if (item.name != "视频原声"){
                        holder.viewBinding.flMask.visibility =
                            if (item.isCheck) View.VISIBLE else View.GONE
                    }
                    holder.viewBinding.ivPlayer.visibility =
                        if (item.isCheck) View.GONE else View.VISIBLE
                } else {
                    holder.viewBinding.flMask.visibility =
                        if (item.isCheck) View.VISIBLE else View.GONE
                }
                if(item.isCheck){
                    holder.viewBinding.visualizerView.startWaveAnim()
                }else{
                    holder.viewBinding.visualizerView.stopWaveAnim()
                }
            } else {
                // Rows that lose the selection drop the mask and stop the wave, which is why
                // selectItem rebinds the old row.
                holder.viewBinding.flMask.visibility = View.GONE
                holder.viewBinding.visualizerView.stopWaveAnim()
            }

            if (item.name == "视频原声"){
                holder.viewBinding.tvVoiceName.text = item.name

            }
            // Thumbnail source, target view and isVideoPath all use the same test. The video row
            // decodes localVideoPath into ivDisplay, and every other row loads ic_price_tag into
            // ivIcon. The two views are toggled so only one shows.
            val thumbPath = if (item.name == "视频原声" && position == 0) item.localVideoPath else R.drawable.ic_price_tag
            val thumb: AppCompatImageView = holder.viewBinding.run { if (item.name == "视频原声" && position == 0) ivDisplay else ivIcon }
            holder.viewBinding.ivDisplay.visibility = if (item.name == "视频原声" && position == 0) View.VISIBLE else View.GONE
            holder.viewBinding.ivIcon.visibility = if (item.name == "视频原声" && position == 0) View.GONE else View.VISIBLE
            thumb.loadThumbnail(thumbPath, item.name == "视频原声" && position == 0)

            holder.viewBinding.tvVoiceName.text = item.name

            // The selected row gets the #FF1969 to #FE653D stroke gradient; other rows get a fully
            // transparent one, which also resets recycled views.
            if (selectedIndex == position){
                holder.viewBinding.flVoiceContainer.getShapeDrawableBuilder().setStrokeGradientColors(
                    Color.parseColor("#FF1969"),
                    Color.parseColor("#FE653D")
                ).intoBackground()
            }else{
                holder.viewBinding.flVoiceContainer.getShapeDrawableBuilder().setStrokeGradientColors(
                    Color.parseColor("#00000000"),
                    Color.parseColor("#00000000")
                ).intoBackground()
            }
        }
    }
    val currentSelectedIndex: Int get() = selectedIndex

    /** Called with the row that becomes checked, e.g. to preview its voice. */
    var onVoiceSelected: ((NewEditorAudioManModel) -> Unit)? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    /**
     * Example: with row 1 selected and checked, selectItem(1) unchecks it with no callback, and a
     * second selectItem(1) checks it again and calls onVoiceSelected. selectItem(3) instead
     * unchecks row 1, then selects, checks and reports row 3. selectItem(-1) clears the selection
     * without a callback. Changed rows go to notifyItemChanged with the item as payload.
     */
    fun selectItem(index: Int) {
        if (selectedIndex == index && index != -1){
            val dataEntity = items[index]
            dataEntity.isCheck = !dataEntity.isCheck
            notifyItemChanged(index, dataEntity)
            if (dataEntity.isCheck) onVoiceSelected?.invoke(dataEntity)
            return
        }else{
            val oldIndex = selectedIndex
            selectedIndex = index

            // Indices at or beyond itemCount are skipped, so a selection left over after the list
            // shrinks is not read.
            if (oldIndex != -1 && oldIndex < itemCount) {
                val oldItem = items[oldIndex]
                oldItem.isCheck = false
                notifyItemChanged(oldIndex, oldItem)
            }

            if (index != -1 && index < itemCount) {
                val newItem = items[index]
                newItem.isCheck = true
                notifyItemChanged(index, newItem)
                onVoiceSelected?.invoke(newItem)
            }

        }

    }
    class VH(
        parent: ViewGroup,
        val viewBinding: DhItemVoiceListBinding = DhItemVoiceListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)

}
