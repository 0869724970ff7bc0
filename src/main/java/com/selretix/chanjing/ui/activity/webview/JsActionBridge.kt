/*
 * Turns JSON messages from page script into view-model commands. setAction reads sessionid and
 * cmdid and passes them to the fragment's viewModel.handleJsCommand. Any parse error is logged and
 * not thrown back to the page.
 */
package com.selretix.chanjing.ui.activity.webview

import android.webkit.JavascriptInterface
import com.selretix.chanjing.app.kit.LogPrinter
import org.json.JSONObject

/**
 * JS动作桥接类，用于处理JavaScript调用的原生方法
 */
open class JsActionBridge(private val webViewFragment: NewWebViewFragment) {
    /**
     * Once the fragment registers this class under the name androidBridge, page script can call
     * this method; WebView runs it on a background thread, not the main thread.
     */
    @JavascriptInterface
    fun setAction(message: String) {
        try {
            // A malformed message makes this constructor throw and ends in the catch below; a
            // missing sessionid or cmdid comes back from optString as an empty string, not null.
            val json = JSONObject(message)
            val sessionId = json.optString("sessionid")
            val cmdId = json.optString("cmdid")
            if (json.has("params")) {
                // 参数表目前未被使用
                val params = json.getJSONObject("params")
                val paramMap = mutableMapOf<String, Any>()
                val keys = params.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    paramMap[key] = params.get(key)
                }
            }
            webViewFragment.viewModel.handleJsCommand(sessionId, cmdId)
        } catch (e: Exception) {
            LogPrinter.instance.logThrowable("Error parsing setAction message", e)
        }
    }
}
