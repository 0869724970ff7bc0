package com.selretix.chanjing.ui.activity.webview

import android.webkit.JavascriptInterface

/**
 * JS消息桥接类，用于更通用的JS消息处理
 */
class JsMessageBridge(private val webViewFragment: NewWebViewFragment) {
    @JavascriptInterface
    fun sendMessageToHost(message: String) {
        webViewFragment.viewModel.parseWebMessage(message)
    }
}
