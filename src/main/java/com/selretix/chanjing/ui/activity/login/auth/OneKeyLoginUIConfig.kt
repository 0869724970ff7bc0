/*
 * Computes the status bar height in dp once, at construction, rounded to the nearest whole dp.
 */
package com.selretix.chanjing.ui.activity.login.auth

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * 授权页UI配置管理器
 *
 */
class OneKeyLoginUIConfig(private val activity: Activity) {
    val statusBarHeightDp: Int

    init {
        // 状态栏高度由 px 换算为 dp
        var statusHeight = ImmersionBar.getStatusBarHeight(activity).toFloat()
        try {
            val density = activity.resources.displayMetrics.density
            // Adding 0.5 before toInt rounds to nearest: 80 px at density 3.0 gives 26.67 + 0.5 =
            // 27.17, so 27 dp. If reading density throws, the raw px value is kept.
            statusHeight = statusHeight / density + 0.5f
        } catch (e: Exception) {
        }
        statusBarHeightDp = statusHeight.toInt()
    }
}
