package com.selretix.chanjing.ui.activity.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selretix.chanjing.app.kit.LogPrinter

/**
 * WebView错误处理客户端
 */
class WebViewErrorClient : WebViewClient() {
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        LogPrinter.instance.logMessageNoThrowable("WebView error: ${error?.description}")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        LogPrinter.instance.logMessageNoThrowable("WebView shouldOverrideUrlLoading: ${request?.url ?: ""}")
        return super.shouldOverrideUrlLoading(view, request)
    }
}
