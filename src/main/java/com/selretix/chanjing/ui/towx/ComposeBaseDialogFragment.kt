/*
 * Base for dialog fragments that show a ComposeView. Construction runs configure to fill mConfig.
 * onCreateDialog makes the dialog impossible to dismiss by touch or back, with a transparent
 * window. onCreateView wraps the ComposeView in a FrameLayout, lets initContent fill it, and sizes
 * it from mConfig. Both overrides are final, so subclasses act only through configure and
 * initContent.
 */
package com.selretix.chanjing.ui.towx

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.R

abstract class ComposeBaseDialogFragment : DialogFragment() {

    /**
     * 配置 Dialog 的参数
     */
    class Config {
        var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        var gravity: Int = Gravity.CENTER
        var bottomMargin: Int = 0
    }

    /**
     * 初始化 Dialog 的配置
     */
    open fun configure(config: Config) {}

    /**
     * Dialog 的配置
     */
    val mConfig: Config = Config()

    /**
     * 初始化内容，由子类实现
     */
    abstract fun initContent(view: ComposeView)

    /**
     * 创建 Dialog 时设置样式和行为
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false) // 禁止点击外部关闭
        dialog.setCancelable(false)             // 禁止返回键关闭
        // Keeps the fragment's own cancelable flag in line with the dialog's, since DialogFragment
        // manages the dialog from that flag.
        isCancelable = false
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景
        dialog.window?.setWindowAnimations(R.style.ComposeDialogAnimation) // 窗口动画样式
        dialog.window?.setNavigationBarColor(Color.parseColor("#080C14"))
        return dialog
    }

    /**
     * dp 转 px
     */
    fun Int.dpToPx(): Int {
        // Uses the system display metrics and truncates, so at density 2.75, 10 dp gives 27.5,
        // returned as 27.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Runs in the base constructor after mConfig is set, so overrides of configure run before any
     * subclass property initializers.
     */
    init {
        configure(mConfig)
    }

    /**
     * 创建视图内容
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The FrameLayout parent is what lets gravity and bottomMargin position the ComposeView.
        val fragmentContainer = FrameLayout(requireContext())
        val composeView = ComposeView(requireContext())

        // 初始化内容
        initContent(composeView)

        // 设置布局参数并应用 Config 中的配置
        val layoutParams = FrameLayout.LayoutParams(
            mConfig.width,
            mConfig.height + mConfig.bottomMargin
        ).apply {
            // Height 200 with bottomMargin 20 gives a 220 px layout height plus a 20 px margin
            // below it.
            gravity = mConfig.gravity     // 设置对齐方式
            bottomMargin = mConfig.bottomMargin // 设置底部边距
        }

        // 添加 ComposeView 到 FrameLayout
        fragmentContainer.addView(composeView, layoutParams)
        return fragmentContainer
    }
}
