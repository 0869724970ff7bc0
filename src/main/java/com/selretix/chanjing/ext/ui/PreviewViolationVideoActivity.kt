/*
 * Shows a screen telling the user that their video breaks content rules, with a layout chosen from
 * an integer passed by the companion's start method. The value travels as an intent extra and is
 * read in initView, which sets title visibility, text size and message, and wires the back button
 * to close the screen. onCreate sets the status and navigation bar colours before it calls the
 * base onCreate.
 */
package com.selretix.chanjing.ext.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.selretix.chanjing.databinding.ActivityVideoViolationPreviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreviewViolationVideoActivity : VBActivity<ActivityVideoViolationPreviewBinding>() {

    companion object {

        const val EXTRA_VIDEO_TYPE = "extra_video_type"
        /**
         * Any caller can open the screen with a type value, and nothing else is passed.
         */
        fun start(context: Context, videoType: Int) {
            val intent = Intent(context, PreviewViolationVideoActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_TYPE, videoType)
            context.startActivity(intent)
        }
    }

    /**
     * Only initView writes this field. The shown code never reads the -1 start value or null.
     */
    private var currentVideoType: Int? =
        -1

    override fun createViewBinding(): ActivityVideoViolationPreviewBinding =
        ActivityVideoViolationPreviewBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra reads as 0, so it falls to the titled else branch just like any type
        // other than 1.
        currentVideoType = intent.getIntExtra(EXTRA_VIDEO_TYPE, 0)
        when (currentVideoType) {
            1 -> {
                // 设置标题部分为隐藏
                viewBinding.titleLayout.visibility = View.GONE
                // 设置文字大小
                viewBinding.tvContent.textSize = 20f
                // 设置文字内容
                viewBinding.tvContent.text =
                    "视频存在违规，无法\n正常展示，如需申诉，\n可到示例网站对应视频\n处，提交申诉说明"
            }
            else -> {
                // 设置标题部分为可见
                viewBinding.titleLayout.visibility = View.VISIBLE
                // 设置文字大小
                viewBinding.tvContent.textSize = 16f
                // 设置文字内容
                viewBinding.tvContent.text =
                    "您视频中存在不符合平台规范的内容\n暂不符合发布要求，请重新进行编辑"
            }
        }
        viewBinding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置状态栏
        window.statusBarColor = Color.TRANSPARENT

        // 设置导航栏颜色
        window.navigationBarColor = Color.parseColor("#080C14")

        super.onCreate(savedInstanceState)
    }
}
