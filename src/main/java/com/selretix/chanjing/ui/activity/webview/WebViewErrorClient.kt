/*
 * Logs WebView load errors and keeps navigation on the current page's host. An http or https link
 * to a different host opens in an external browser, and true is returned. Same-host links, other
 * schemes and cases with no current page URL fall through to the default handling.
 */
package com.selretix.chanjing.ui.activity.webview

import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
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
        // The page holds the native bridge, so only its own host loads here; a web link to any other
        // host opens in the browser.
        val target = request?.url
        val pageHost = view?.url?.toUri()?.host
        if (view != null && target != null && pageHost != null &&
            target.scheme in listOf("http", "https") && target.host != pageHost
        ) {
            view.context.startActivity(
                Intent(Intent.ACTION_VIEW, target)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
