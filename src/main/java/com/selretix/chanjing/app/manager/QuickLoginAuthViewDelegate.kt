/*
 * Sets up the custom views of the number-auth login page once the SDK reports it loaded. It shows
 * the content layout and an enabled back button, hooks the gift tip onto the content background,
 * hides the title back button and pushes the title bar below the status bar. Click handlers are
 * then attached, each built with the manager or activity and a fixed index.
 */
package com.selretix.chanjing.app.manager

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.R
import com.selretix.chanjing.utils.extension.registerGiftTip
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import unnamed.ClickHandler2
import unnamed.ComplaintLinkClickListener
import unnamed.QuickLoginClickListener

class QuickLoginAuthViewDelegate(private val activity: FragmentActivity, private val manager: QuickLoginManager) : AbstractPnsViewDelegate() {
    /**
     * 授权页完成加载时此方法回调。
     */
    override fun onViewCreated(view: View?) {
        // Every lookup is null-safe, so a layout lacking any of these ids just skips that view's
        // setup.
        val llContentBg =
            view?.findViewById<FrameLayout>(R.id.ll_content_bg)
        val titleBar = view?.findViewById<TitleBar>(R.id.title_bar)
        val layoutTitle =
            view?.findViewById<AppCompatImageButton>(R.id.title_ib_back)
        val ibBack = view?.findViewById<AppCompatImageButton>(R.id.ib_back)


        view?.findViewById<ConstraintLayout>(R.id.layout_content)?.visibility = View.VISIBLE
        ibBack?.visibility = View.VISIBLE
        ibBack?.isEnabled = true

        llContentBg?.registerGiftTip(activity)

        layoutTitle?.visibility = View.GONE
        titleBar?.let {
            // The cast requires the title bar's parent to be a ConstraintLayout; the margin equals
            // the status bar height, so a 24 px status bar leaves a 24 px gap above the bar.
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                ImmersionBar.getStatusBarHeight(activity)
            it.layoutParams = layoutParams
        }
        layoutTitle?.setOnClickListener(QuickLoginClickListener(manager, 0))
        ibBack?.setOnClickListener(ClickHandler2(1, manager, activity))
        titleBar?.leftView?.setOnClickListener(QuickLoginClickListener(manager, 1))
        titleBar?.rightView?.setOnClickListener(ComplaintLinkClickListener(activity, 0))
    }
}
