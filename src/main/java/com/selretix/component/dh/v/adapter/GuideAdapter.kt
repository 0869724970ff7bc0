/*
 * Binds itemGuide entries to guide rows showing a step title, a name, a list of tips and an image.
 * disPlayMode sets the colours and corner radius of the title badge.
 */
package com.selretix.component.dh.v.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.selretix.component.dh.databinding.DhItemNewGuideBinding
import com.selretix.component.dh.entity.itemGuide

class GuideAdapter(): BaseQuickAdapter<itemGuide, GuideAdapter.VH>() {

    /**
     * 0 selects the translucent white pill style, and any other value selects the dark green badge
     * with a 4 dp radius. A change shows only on rows bound after it.
     */
    var disPlayMode = 0


    class VH(parent: ViewGroup, val viewBinding: DhItemNewGuideBinding = DhItemNewGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: itemGuide?
    ) {
        with(holder.viewBinding){
            tvStepOne.text = item?.title
            tvContent.text = item?.name
            // The radius uses the system display density. At density 3, mode 0 gives 100 × 3 + 0.5
            // = 300.5 px and other modes give 4 × 3 + 0.5 = 12.5 px.
            tvStepOne.shapeDrawableBuilder
                .setSolidColor(Color.parseColor(when(disPlayMode){
                    0 -> "#33ffffff"
                    else -> "#004D45"
                }))
                // dp 转 px
                .setRadius(if (disPlayMode == 0) 100f * Resources.getSystem().displayMetrics.density + 0.5f else 4f * Resources.getSystem().displayMetrics.density + 0.5f)
                .intoBackground()
            tvStepOne.setTextColor(Color.parseColor(
                when(disPlayMode){
                    0 -> "#F7F8FA"
                    else -> "#27C399"
                }
            ))
            // Tips are joined one per line. A null item or a null tips list gives an empty string.
            tvDesc.text = item?.tips?.joinToString("\n")?:""
            Glide.with(context)
                .load(item?.webp)
                .into(ivCover)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }
}
