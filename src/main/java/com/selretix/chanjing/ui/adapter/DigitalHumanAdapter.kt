/*
 * Shows team digital-human assets as rounded, centre-cropped thumbnails with their names. When the
 * item gives both a width and a height, it asks the image server for a smaller image by appending
 * resize parameters to the URL. Otherwise the URL is loaded as it is.
 */
package com.selretix.chanjing.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter4.BaseQuickAdapter
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ItemTeamAssetDigitalHumanBinding
import com.selretix.chanjing.entity.teamasset.TeamSpaceDpItem
import com.selretix.chanjing.utils.extension.dpToPxInt

class DigitalHumanAdapter :
    BaseQuickAdapter<TeamSpaceDpItem, DigitalHumanAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val viewBinding: ItemTeamAssetDigitalHumanBinding =
            ItemTeamAssetDigitalHumanBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TeamSpaceDpItem?) {
        val originalUrl = item?.url
        // A null item throws here; null dimensions count as 0 and skip resizing.
        val w = item!!.width ?: 0
        val h = item.height ?: 0
        var finalUrl = originalUrl

        // Calculate scaled dimensions for the small preview
        if (w > 0 && h > 0) {
            val maxDimension = 200 // Show thumbnail at max 200x200 px
            // The larger ratio wins, so the longer side lands at 200: 1080x1920 gives ratios 5.4
            // and 9.6, so 9.6 is used and the size becomes 112x200 (112.5 truncated). Smaller
            // images are scaled up, so 100x50 becomes 200x100.
            val scaleFactor = maxOf(
                w.toFloat() / maxDimension.toFloat(),
                h.toFloat() / maxDimension.toFloat()
            )
            val scaledW = (w.toFloat() / scaleFactor).toInt()
            val scaledH = (h.toFloat() / scaleFactor).toInt()

            val processValue = "x-oss-process=image/resize,w_${scaledW},h_${scaledH}"
            // A URL that already has a query gets & instead of a second ?; a null url throws here
            // once both dimensions are positive.
            finalUrl = if (originalUrl!!.contains("?")) {
                "$originalUrl&$processValue"
            } else {
                "$originalUrl?$processValue"
            }
        }
        holder.viewBinding.apply {
            // The same drawable serves as the placeholder and the error image. Cropping runs
            // before corner rounding, so the 8 dp corners sit on the cropped shape.
            Glide.with(context)
                .load(finalUrl)
                .placeholder(R.drawable.team_asset_digital_human_cover_placeholder)
                .error(R.drawable.team_asset_digital_human_cover_placeholder)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(8.dpToPxInt())
                    )
                )
                .into(ivDigitalHuman)
            tvName.text = item.name
        }
    }
}
