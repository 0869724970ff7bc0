/*
 * Sets up an activity window for edge-to-edge drawing, recolors its system bars, and installs a
 * padding insets listener on a view. After applyEdgeToEdge, content draws behind transparent bars,
 * so views that must stay clear of them need setInsetsListener. Calling setSystemBarColors
 * afterwards replaces the transparent colors.
 */
package com.selretix.lib_base.util

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import unnamed.InsetsPaddingListener

/**
 * 窗口边缘到边缘显示辅助类
 */
object WindowInsetsHelper {
    /**
     * 启用边缘到边缘显示
     * @param activity
     * @param systemBarIconDark 系统状态栏上图标是否使用深色
     */
    fun applyEdgeToEdge(activity: FragmentActivity, systemBarIconDark: Boolean) {
        val window = activity.window
        val decorView = window.decorView
        val windowInsetsController = WindowInsetsControllerCompat(window, decorView)
        // With decor fitting off, content extends under the bars; otherwise the transparent colors
        // below would only reveal the window background.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Light appearance means dark icons, so systemBarIconDark is passed directly, while
        // navigation icons are always dark.
        windowInsetsController.isAppearanceLightStatusBars = systemBarIconDark
        windowInsetsController.isAppearanceLightNavigationBars = true
        // Hidden bars reappear temporarily when swiped in.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * 设置系统状态栏和系统导航栏颜色
     * @param activity
     * @param statusBarColor 系统状态栏颜色
     * @param navigationBarColor 系统导航栏颜色，不传时与状态栏同色
     */
    fun setSystemBarColors(
        activity: FragmentActivity,
        @ColorInt statusBarColor: Int,
        @ColorInt navigationBarColor: Int = statusBarColor
    ) {
        val window = activity.window
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
    }

    /**
     * 设置UI组件边衬区内间距监听
     * @param view 添加内间距的视图
     * @param addFloatingInset 是否需要添加上浮被覆盖的内间距，true=添加，false=不添加(默认添加)
     */
    fun setInsetsListener(view: View, addFloatingInset: Boolean = true) {
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsPaddingListener(addFloatingInset))
    }
}
