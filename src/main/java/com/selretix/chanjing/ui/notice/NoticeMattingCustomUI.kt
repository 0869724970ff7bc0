/*
 * Builds the card for a background-removal result. It reports an exposure event, then shows the
 * item name with success or failure wording. The item picture loads into a center-cropped, rounded
 * thumbnail. Tapping the card or its see button dismisses the notice.
 */
package com.selretix.chanjing.ui.notice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.component.dh.databinding.DhDialogNoticeMakeHumanBinding
import com.selretix.component.dh.entity.notice.MakeNoticeItem
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_utils.ext.setOnClickAction

class NoticeMattingCustomUI(
    data: MakeNoticeItem,
) : NoticeCustomUI<MakeNoticeItem>(data) {
    var fm: Fragment? = null
    var fragmentManagerFromBridge: FragmentManager? = null
    var getPersonByIdFromBridge: ((String) -> CustomDigitalPersonItem?)? = null

    val item get() = data

    override fun createView(context: Context): View {
        // Reported each time a view is built, so building the view twice reports twice.
        Report.instance.reportEvent(DBAttributes("抠像成功通知", "曝光", "", "", ""))
        // The image is cropped to the view first and then rounded with an 8 dp radius; RESOURCE
        // caches the transformed result on disk.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transform(CenterCrop(), RoundedCorners(8.dpToPx()))

        val binding = DhDialogNoticeMakeHumanBinding.inflate(LayoutInflater.from(context), null, false)
        val item = item
        val closeNotice = {
            dismiss()
        }
        // Any status other than 2 shows the failure wording.
        binding.tvNoticeTitle.text = "「${item.name}」移除背景${if (item.status == 2) "成功" else "失败"}"
        Glide.with(context)
            .load(item.pic_url)
            .apply(options)
            .into(binding.ivNotice)

        // The see button and the whole card both only dismiss; neither opens anything else.
        binding.tvNoticeSee.setOnClickAction {
            closeNotice()
        }
        binding.clNotice.setOnClickAction {
            closeNotice()
        }

        // The root is inflated without a parent, so it has no layout params of its own. This sets
        // match-parent width (-1) and wrap-content height (-2), with 16 dp margins on each side.
        binding.root.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
            marginStart = 16.dpToPx()
            marginEnd = 16.dpToPx()
        }
        return binding.root
    }
}
