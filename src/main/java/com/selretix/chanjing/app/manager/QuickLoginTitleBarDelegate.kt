/*
 * Adjusts only the title bar of the login page once the SDK has built it: it moves the bar below
 * the status bar and sets click handlers on its left and right views, using indices that differ
 * from the other auth view delegate.
 */
package com.selretix.chanjing.app.manager

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.R
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import unnamed.ComplaintLinkClickListener
import unnamed.QuickLoginClickListener

class QuickLoginTitleBarDelegate(private val activity: FragmentActivity, private val manager: QuickLoginManager) : AbstractPnsViewDelegate() {
    /**
     * 授权页完成加载时此方法回调。
     */
    override fun onViewCreated(view: View?) {
        val titleBar = view?.findViewById<TitleBar>(R.id.title_bar)

        titleBar?.let {
            // Assumes a ConstraintLayout parent; reassigning layoutParams makes the new margin
            // take effect.
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                ImmersionBar.getStatusBarHeight(activity)
            it.layoutParams = layoutParams
        }
        titleBar?.leftView?.setOnClickListener(QuickLoginClickListener(manager, 2))
        titleBar?.rightView?.setOnClickListener(ComplaintLinkClickListener(activity, 1))
    }
}
