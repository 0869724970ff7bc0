/*
 * Base dialog fragment whose content is Compose UI. Subclasses set size and gravity in configure,
 * which the base constructor calls once, and supply their content in onCreateCompose. onCreateView
 * wraps a new ComposeView in a FrameLayout using those settings. The dialog cannot be cancelled
 * and has a transparent window background.
 */
package com.selretix.chanjing.ui.userinvite.dialog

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

abstract class ComposeBaseDialogFragment : DialogFragment() {

    /**
     * Holds the layout settings that onCreateView reads; by default the content wraps its size and
     * is centred.
     */
    val mConfig = Config()

    class Config{
        var width = ViewGroup.LayoutParams.WRAP_CONTENT
        var height = ViewGroup.LayoutParams.WRAP_CONTENT
        var gravity = Gravity.CENTER
    }

    open fun configure(config: Config) {
        // 子类如果需要配置不同样式的弹框，可以重写此方法
    }

    init {
        configure(mConfig)
    }


    /**
     * 创建弹框
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment applies its own cancelable flag to the dialog, so the flag is cleared
        // here as well; a back press or an outside touch will not dismiss the dialog.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Colour 0 is fully transparent, so only the Compose content is visible.
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.setWindowAnimations(com.chanjing.btpay.R.style.dialogEmptyAnimation)
            window?.setNavigationBarColor(Color.parseColor("#080C14"))
        }
    }

    /**
     * Dp转换成Px
     */
    fun dpToPx(value: Int): Int =
       TypedValue.applyDimension(
           TypedValue.COMPLEX_UNIT_DIP,
           value.toFloat(),
           Resources.getSystem().displayMetrics
       ).toInt()


    abstract fun onCreateCompose(composeView: ComposeView)



    final override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        return FrameLayout(requireContext()).apply {  
            // 子类只需要关注重写 onCreateCompose 方法，配置 Dialog 的 ComposeContent 即可
            // 这里创建一个 ComposeView 作为内容视图
            val composeView = ComposeView(context)
            // The subclass sets the content before the view is added to the frame.
            onCreateCompose(composeView)
            val lParams =  FrameLayout.LayoutParams(mConfig.width,mConfig.height).apply {
               gravity = mConfig.gravity
            }
            addView(composeView,lParams)
        }
    }

}
