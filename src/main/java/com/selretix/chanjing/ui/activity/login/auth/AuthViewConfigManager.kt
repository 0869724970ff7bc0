/*
 * Builds the view delegate that the phone-number auth SDK hands its custom authorization view to
 * in onViewCreated. The delegate places the title bar below the status bar and, for viewId 0, sets
 * up the auth container, right button and gift area. Clicks go to AuthViewClickListener and
 * ClickDispatcher, which receive this manager instead of a bare view.
 */
package com.selretix.chanjing.ui.activity.login.auth

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.activity.login.AuthControllerActivity
import com.selretix.chanjing.utils.extension.registerGiftTip
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import unnamed.AuthViewClickListener
import unnamed.ClickDispatcher

/**
 * 授权页 View 配置管理器
 * 负责授权页 UI 事件处理和礼物提示注册
 *
 */
class AuthViewConfigManager(
    val activity: AuthControllerActivity,
    private val uiConfig: OneKeyLoginUIConfig,
    val navigationManager: AuthNavigationManager
) {

    /**
     * 自定义 ViewDelegate，统一管理授权页自定义控件交互。
     */
    fun createViewDelegate(viewId: Int, extraParams: String?): AbstractPnsViewDelegate =
        object : AbstractPnsViewDelegate() {

            // A null view means no setup at all.
            override fun onViewCreated(view: View?) {
                view?.run {
                    val titleLayout: TitleBar? = findViewById(R.id.titleBar)
                    titleLayout?.let { bar ->
                        val params = bar.layoutParams as ConstraintLayout.LayoutParams
                        // The status bar height is in px and becomes the top margin; the cast
                        // above throws if the bar's parent does not use
                        // ConstraintLayout.LayoutParams.
                        params.topMargin = ImmersionBar.getStatusBarHeight(activity)
                        bar.layoutParams = params
                        // The left and right title views get separate listeners, told apart by
                        // index 0 and 1.
                        bar.getLeftView()?.setOnClickListener(
                            AuthViewClickListener(this@AuthViewConfigManager, 0)
                        )

                        bar.getRightView()?.setOnClickListener(
                            AuthViewClickListener(this@AuthViewConfigManager, 1)
                        )
                    }
                    // Only viewId 0 shows the container, enables the right button with extraParams
                    // and code 4, hides back and registers the gift tip. Any other id gets only
                    // the title bar setup, and missing views are skipped one by one.
                    if (viewId == 0) {
                        val back = findViewById<AppCompatImageButton>(R.id.back)
                        val right = findViewById<AppCompatImageButton>(R.id.right)
                        val giftLottie = findViewById<FrameLayout>(R.id.giftLottie)
                        val container = findViewById<ConstraintLayout>(R.id.authContainer)

                        container?.visibility = View.VISIBLE

                        right?.run {
                            visibility = View.VISIBLE
                            isEnabled = true
                            setOnClickListener(
                                ClickDispatcher(this@AuthViewConfigManager, extraParams, 4)
                            )
                        }

                        back?.visibility = View.GONE

                        giftLottie?.registerGiftTip(activity)
                    }
                }
            }
        }
}
