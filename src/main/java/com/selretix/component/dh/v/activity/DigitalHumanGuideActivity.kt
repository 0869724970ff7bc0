package com.selretix.component.dh.v.activity

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.ActivityDigitalHumanGuideBinding
import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.popup.PermissionExplainPopupWindow
import com.selretix.component.dh.utils.shoot_guide_detail_show
import com.selretix.component.dh.utils.shoot_guide_show
import com.selretix.component.dh.v.adapter.vp.DigitalHumanGuidePagerAdapter
import com.selretix.component.dh.v.dialog.MessageCenterDialog
import com.selretix.lib_base.BaseActivity
import com.selretix.lib_base.util.MMKVUtils
import com.selretix.lib_utils.ext.setOnPressClick
import com.dorratro.labcv.core.config.MediaSourceConfig
import com.dorratro.labcv.core.config.MediaSourceType
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.EventBus

/**
 * Two-page shooting guide. The skip/start button and the final next-step tap both run the camera
 * and microphone request, and only a full grant opens TranscribeActivity.
 */
class DigitalHumanGuideActivity : BaseActivity<ActivityDigitalHumanGuideBinding>() {
    private var permissionPopup: PermissionExplainPopupWindow? = null

    private val pagerAdapter by lazy {
        DigitalHumanGuidePagerAdapter(
            supportFragmentManager,
            lifecycle,
        )
    }

    /**
     * Both permissions are needed: onGranted returns early when only some of them were granted.
     */
    private val requiredPermissions: Array<String> =
        arrayOf(Permission.CAMERA, Permission.RECORD_AUDIO)
    /**
     * These arrays run parallel to guideTitles and guideDescriptions. Only index defaultIndex (0),
     * the camera and microphone entry, is read here.
     */
    val permissionTitles = arrayOf("相机或麦克风权限被拒绝", "存储权限被拒绝")
    val permissionDes = arrayOf(
        "您已拒绝了相机或麦克风权限,请前往设置中打开权限",
        "您已拒绝了存储权限，请前往设置中打开权限",
    )

    private val guideTitles = arrayOf("相机和麦克风权限使用说明", "存储权限使用说明")
    private val guideDescriptions: Array<String> =
        arrayOf("用于录制视频制作数字人", "用于上传视频文件制作数字人")

    companion object {
        const val defaultIndex = 0
    }

    private val messageCenterDialog by lazy {
        MessageCenterDialog()
    }

    private fun requestPermission() {
        // The explanation popup appears only until a request has answered once. Both onGranted and
        // onDenied set this flag, so later requests skip the popup.
        if (!(MMKVUtils.decodeValue(false, "is_first_transcribe_permission") as Boolean)) {
            permissionPopup =
                PermissionExplainPopupWindow(this, guideTitles[defaultIndex], guideDescriptions[defaultIndex]).apply {
                    showAtLocation(window.decorView, Gravity.TOP, 0, 0)
                }
        }

        XXPermissions.with(this)
            .permission(requiredPermissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // This is set before the allGranted check, so a partial grant also counts as
                    // the first answer.
                    MMKVUtils.encodeValue(true, "is_first_transcribe_permission")
                    if (!allGranted) {
                        return
                    }
                    // On this path is_guide is set only on a full grant. The page-1 next-step tap
                    // sets it before requesting.
                    MMKVUtils.encodeValue(true, "is_guide")
                    permissionPopup?.dismiss()

                    // These are the same positional values the retake button in
                    // DigitalMakeStateActivity uses, sized to the full screen in pixels.
                    val mediaSourceConfig =
                        MediaSourceConfig(
                            MediaSourceType.TYPE_CAMERA,
                            null,
                            "1",
                            true,
                            true,
                            true,
                            resources.displayMetrics.widthPixels,
                            resources.displayMetrics.heightPixels,
                            "",
                            "",
                            "",
                            25,
                            digitalHumanId = intent.getStringExtra("digital_human_id"),
                        )
                    Intent(
                        this@DigitalHumanGuideActivity,
                        TranscribeActivity::class.java,
                    ).also {
                        it.putExtra("EXTRA_MEDIA_SOURCE", mediaSourceConfig)
                        it.putExtra("sourceMode", 0)
                        startActivity(it)
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean,
                ) {
                    MMKVUtils.encodeValue(true, "is_first_transcribe_permission")
                    permissionPopup?.dismiss()
                    // The settings hint appears only when the system will no longer prompt. A
                    // plain denial just closes the popup.
                    if (doNotAskAgain) {
                        // The lazy dialog is one instance, reused on every permanent denial.
                        messageCenterDialog.apply {
                            title = permissionTitles[defaultIndex]
                            desc = permissionDes[defaultIndex]
                            show(this@DigitalHumanGuideActivity.supportFragmentManager, "messageCenterDialog")
                            onCancelCallback = {
                            }
                        }
                    }
                }
            })
    }

    override fun initBindingEvents(binding: ViewBinding) {
        with(binding as ActivityDigitalHumanGuideBinding) {
            viewpager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Page 1 is the last page, so it hides next-step and turns skip into the
                        // start button. Page 0 restores the skip look.
                        baseBinding.titleBar.setTitle(if (position == 0) "拍摄指南" else "你可以这样拍")
                        this@DigitalHumanGuideActivity.binding.btnNextStep.visibility =
                            if (position == 1) View.GONE else View.VISIBLE
                        if (position == 1) {
                            EventBus.getDefault().post(DhReportEvent(shoot_guide_detail_show))
                            this@DigitalHumanGuideActivity.binding.btnSkip.text = "立即开始"
                            this@DigitalHumanGuideActivity.binding.btnSkip.shapeDrawableBuilder
                                .setSolidGradientColors(Color.parseColor("#FE653D"), Color.parseColor("#FF1969"))
                                .intoBackground()
                        } else {
                            EventBus.getDefault().post(DhReportEvent(shoot_guide_show))
                            this@DigitalHumanGuideActivity.binding.btnSkip.text = "跳过"
                            this@DigitalHumanGuideActivity.binding.btnSkip.shapeDrawableBuilder
                                .setSolidColor(Color.parseColor("#111317"))
                                .intoBackground()
                        }
                    }
                },
            )
            // Skipping does not set is_guide itself; only a full grant in onGranted does.
            binding.btnSkip.setOnPressClick {
                requestPermission()
            }
            binding.btnNextStep.setOnPressClick {
                // Page 0 scrolls to page 1. Any other page marks the guide as seen and then
                // requests permissions.
                if (binding.viewpager.currentItem == 0) {
                    binding.viewpager.setCurrentItem(1, true)
                } else {
                    MMKVUtils.encodeValue(true, "is_guide")
                    requestPermission()
                }
            }
        }
    }

    override fun initBindingViews(binding: ViewBinding) {
        with(binding as ActivityDigitalHumanGuideBinding) {
            baseBinding.clRootViewContainer.setBackgroundResource(R.drawable.bg_wave)
            viewpager.adapter = pagerAdapter
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = ActivityDigitalHumanGuideBinding.inflate(layoutInflater)
}
