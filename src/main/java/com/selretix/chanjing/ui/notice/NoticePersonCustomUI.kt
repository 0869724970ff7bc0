/*
 * Turns a digital-person creation result into either a notice card or a detail bottom sheet. When
 * is_first_suc is true, it posts a report event and looks the person up by id. If a fragment
 * manager is available, it shows CustomHumanDetailBottomDialog and then returns an empty zero-size
 * view. Otherwise it posts a different report event and builds the same card layout as the matting
 * notice. That card says whether customisation finished or failed.
 */
package com.selretix.chanjing.ui.notice

import android.content.Context
import android.os.Bundle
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
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.ui.navigation.mine.dialog.CustomHumanDetailBottomDialog
import com.selretix.component.dh.databinding.DhDialogNoticeMakeHumanBinding
import com.selretix.component.dh.entity.notice.MakeNoticeItem
import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.utils.avatar_create_c2_click_submit
import com.selretix.component.dh.utils.avatar_create_certi_click_exit
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_utils.ext.setOnClickAction
import org.greenrobot.eventbus.EventBus

class NoticePersonCustomUI(
    data: MakeNoticeItem,
) : NoticeCustomUI<MakeNoticeItem>(data) {
    /**
     * Set by NoticeManager. When non-null, its child fragment manager is used for the dialog, and
     * findPersonById returns null.
     */
    var fm: Fragment? = null
    /**
     * Only used when fm is null, as the fragment manager for the dialog.
     */
    var fragmentManagerFromBridge: FragmentManager? = null
    /**
     * Only consulted when fm is null; it maps an item id to the person shown in the dialog.
     */
    var getPersonByIdFromBridge: ((String) -> CustomDigitalPersonItem?)? = null

    val item get() = data

    override fun createView(context: Context): View {
        // A null is_first_suc counts as false and takes the card path.
        if (item.is_first_suc == true) {
            EventBus.getDefault().post(DhReportEvent(avatar_create_certi_click_exit))
            // findPersonById returns null whenever fm is set. So the dialog only appears when fm
            // is null, the bridge lookup finds the person, and fragmentManagerFromBridge is set.
            findPersonById(
                item.id.orEmpty(),
            )?.let { mCustomDigitalPerson ->
                val fragmentManager = fm?.childFragmentManager ?: fragmentManagerFromBridge
                fragmentManager?.let { fm ->
                    CustomHumanDetailBottomDialog().apply {
                        mCustomDigitalPersonItem = mCustomDigitalPerson
                        // Keeps any existing arguments and adds firstSuccess as the string "true".
                        arguments = (arguments ?: Bundle()).apply {
                            putString("firstSuccess", "true")
                        }
                        from = "首次成功创建数字人通知"
                    }.show(fm, "CustomHumanDetailBottomDialog")
                }
            }
            // A 0 by 0 view is returned so the caller still gets a View that takes no space.
            // Nothing here dismisses it.
            return View(context).apply {
                layoutParams = ViewGroup.LayoutParams(0, 0)
            }
        } else {
            EventBus.getDefault().post(DhReportEvent(avatar_create_c2_click_submit))
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(CenterCrop(), RoundedCorners(8.dpToPx()))

            val binding = DhDialogNoticeMakeHumanBinding.inflate(LayoutInflater.from(context), null, false)
            val item = item
            val closeNotice = {
                dismiss()
            }
            // Status 2 reads as finished; any other value shows the failure wording.
            binding.tvNoticeTitle.text = "数字人「${item.name}」${if (item.status == 2) "已完成定制" else "定制失败"}"
            Glide.with(context)
                .load(item.pic_url)
                .apply(options)
                .into(binding.ivNotice)

            binding.tvNoticeSee.setOnClickAction {
                closeNotice()
            }
            binding.clNotice.setOnClickAction {
                closeNotice()
            }

            binding.root.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
                marginStart = 16.dpToPx()
                marginEnd = 16.dpToPx()
            }
            return binding.root
        }
    }

    // With a fragment set, no lookup happens; otherwise the bridge resolves the person.
    private fun findPersonById(id: String): CustomDigitalPersonItem? {
        fm?.let {
            if (it is INoticeFragment) {
                return null
            }
            return null
        }
        return getPersonByIdFromBridge?.invoke(id)
    }
}
