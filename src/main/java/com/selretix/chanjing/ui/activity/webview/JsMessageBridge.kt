/*
 * Extends the action bridge with sendMessageToHost, which hands raw page messages to the view
 * model's parseWebMessage; the fragment registers this subclass, so the page gets both methods.
 */
package com.selretix.chanjing.ui.activity.webview

import android.webkit.JavascriptInterface

/**
 * JS消息桥接类，用于更通用的JS消息处理；它也带着 JsActionBridge 的 setAction，两者同在 androidBridge 一个名下
 */
class JsMessageBridge(private val webViewFragment: NewWebViewFragment) : JsActionBridge(webViewFragment) {
    @JavascriptInterface
    fun sendMessageToHost(message: String) {
        webViewFragment.viewModel.parseWebMessage(message)
    }
}
