/*
 * Top-of-screen banner reporting whether a custom digital human finished or failed, shown with its
 * picture. The caller supplies the item through setData or noticeItem and registers a click
 * callback. onBindingDestroyed builds the title and loads the image with Glide. Both the "see"
 * label and the whole card pass the item to the callback and then dismiss. In onStart the window
 * is undimmed, made closable by an outside touch and placed just below the status bar.
 */
package com.selretix.component.dh.v.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.DhDialogNoticeMakeHumanBinding
import com.selretix.component.dh.entity.notice.MakeNoticeItem
import com.selretix.lib_base.BaseDialogFragment
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_base.util.ext.getScreenWidth
import com.selretix.lib_utils.ext.setOnClickAction
import com.gyf.immersionbar.ImmersionBar

class NoticeDialog : BaseDialogFragment<DhDialogNoticeMakeHumanBinding>() {

    @JvmField var noticeItem: MakeNoticeItem? = null

    var onNoticeClickCallBack: ((MakeNoticeItem) -> Unit)? = null

    /**
     * Glide options for the picture: center-crop first, then round the corners with an 8dp radius.
     * The transformed result is cached on disk, so later loads skip the transform.
     */
    val options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .transform(
            CenterCrop(),
            RoundedCorners(8.dpToPx())
        )

    override fun onBindingStarted(binding: DhDialogNoticeMakeHumanBinding) {
        with(binding) {
            tvNoticeSee.setOnClickAction {
                // noticeItem must be set before a tap, because the !! throws if it is still null.
                // The callback runs before dismiss, while the dialog is still attached.
                onNoticeClickCallBack?.invoke(noticeItem!!)
                dismiss()
            }
            clNotice.setOnClickAction {
                onNoticeClickCallBack?.invoke(noticeItem!!)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default frame and background, leaving the layout and theme to
        // draw the card.
        setStyle(STYLE_NO_FRAME, R.style.DhCustomDialogTheme1)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        window?.apply {
            setDimAmount(0f)
            setWindowAnimations(R.style.DialogTopAnimation)
            val lp = attributes
            lp.gravity = Gravity.TOP
            // With top gravity, y is a downward offset, so a y equal to the status bar height puts
            // the banner just under it. The width leaves a 16dp margin on each side.
            lp.y = ImmersionBar.getStatusBarHeight(this@NoticeDialog)
            lp.width = requireActivity().getScreenWidth() - 16.dpToPx() * 2
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
    }

    override fun onBindingDestroyed(binding: DhDialogNoticeMakeHumanBinding) {
        with(binding) {
            // Status 2 selects the completed wording. Any other status, or a null item, selects
            // the failure wording, and a null name is printed as "null" by the string template.
            tvNoticeTitle.setText("数字人「${noticeItem?.name}」${if (noticeItem?.status == 2) "已完成定制" else "定制失败"}")
            // Glide is bound to the activity, so the image request follows the activity's
            // lifecycle rather than this fragment's.
            Glide.with(requireActivity())
                .load(noticeItem?.pic_url)
                .apply(options)
                .into(ivNotice)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DhDialogNoticeMakeHumanBinding =
        DhDialogNoticeMakeHumanBinding.inflate(inflater, container, false)

    fun setData(noticeItem: MakeNoticeItem?) {
        this.noticeItem = noticeItem
    }

}
