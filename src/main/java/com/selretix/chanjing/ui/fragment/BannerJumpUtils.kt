package com.selretix.chanjing.ui.fragment

import android.view.View
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity

/**
 * Opens a banner's activity page (an H5 url) in the in-app web view.
 */
object BannerJumpUtils {
    fun jumpToActivityH5(url: String?, view: View) {
        if (url.isNullOrEmpty()) return
        NewWebViewActivity.start(view.context, url)
    }
}
