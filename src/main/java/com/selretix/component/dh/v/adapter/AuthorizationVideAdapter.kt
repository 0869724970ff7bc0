package com.selretix.component.dh.v.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.ItemAuthorizationVideoBinding
import com.selretix.component.dh.entity.HistoryVideo
import com.selretix.lib_base.util.ext.dpToPx

class AuthorizationVideAdapter : BaseQuickAdapter<HistoryVideo, AuthorizationVideAdapter.VH>() {

    // 圆角、缓存与尺寸的封面加载配置
    val options = RequestOptions()
        .transform(RoundedCorners(8.dpToPx()))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .override(200,200)

    /**
     * -1 means nothing is selected, because no adapter position equals it.
     */
    var selectedPosition = -1

    class VH(parent: ViewGroup, val viewBinding:ItemAuthorizationVideoBinding = ItemAuthorizationVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))  : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: HistoryVideo?) {
        /**
         * Both branches reset the tag and the stroke, so a recycled holder never keeps an old
         * selection.
         */
        holder.viewBinding.ivSelectTag.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
        /**
         * A selected item gets a gradient stroke; others get a fully transparent one rather than
         * no stroke.
         */
        if (selectedPosition == position){
            holder.viewBinding.flAuthVideoContainer.shapeDrawableBuilder.run {
                holder.viewBinding.flAuthVideoContainer.shapeDrawableBuilder
                    .setStrokeGradientColors(Color.parseColor("#FF1969"), Color.parseColor("#FE653D"))
                intoBackground()
            }
        }else{
            holder.viewBinding.flAuthVideoContainer.shapeDrawableBuilder
                .setStrokeGradientColors(Color.parseColor("#00000000"), Color.parseColor("#00000000"))
                .intoBackground()
        }
        /**
         * The placeholder shows while the cover loads.
         */
        Glide.with(context)
            .load(item?.cover)
            .placeholder(R.drawable.ic_video_cover_place_holder)
            .apply(options)
            .set(VideoDecoder.TARGET_FRAME, 1000L)
            .into(holder.viewBinding.ivVideoCover)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }
}
