/*
 * Answers a web page's JavaScript bridge. Each action's result map echoes the session id, is
 * serialised with JSONObject and is injected into the attached WebView as a javascript: URL posted
 * to the main looper. onCleared nulls the WebView field, so any later result is dropped without
 * error.
 */
package com.selretix.chanjing.ui.vm

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.bridge.WebViewBridge
import org.json.JSONObject

// ViewModel 实现 WebViewBridge
class WebViewModel : ViewModel(), WebViewBridge {
    private val handler = Handler(Looper.getMainLooper())
    @JvmField var webView: WebView? = null

    fun setWebView(webView: WebView?) {
        this.webView = webView
    }

    /**
     * Returns errCode -1 with an empty data list when the token is null or empty, and errCode 0
     * with a data map holding the token otherwise. Because the map keeps insertion order,
     * sessionid stays first.
     */
    private fun buildTokenParams(sessionId: String): LinkedHashMap<String, Any> {
        val params = linkedMapOf<String, Any>("sessionid" to sessionId)
        return params.apply {
            val token = UserManager.token
            when {
                token.isNullOrEmpty() -> {
                    put("errCode", -1)
                    put("errMsg", "token不存在")
                    put("data", emptyList<Any>())
                }

                else -> {
                    put("errCode", 0)
                    put("errMsg", "操作成功")
                    put("data", mapOf("token" to token))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        webView = null
    }

    /**
     * Unknown actions get err_code 404, while user-login, close and set-title are accepted but
     * send no reply.
     */
    fun handleBridgeAction(sessionId: String, action: String) {
        when (action) {
            "get-app-version" -> sendBridgeResult(linkedMapOf(
                "sessionid" to sessionId,
                "version" to "2.9.12"
            ))

            "get-user-token-pc" -> {
                val params = buildTokenParams(sessionId)
                try {
                    // Delivers the same payload as get-user-token, but through window.postMessage
                    // rather than the WebViewJavascriptBridgeReturn callback.
                    val script = "javascript:window.postMessage('${JSONObject(params)}', '*')"
                    handler.post { webView?.loadUrl(script) }
                } catch (e: Exception) {
                    LogPrinter.logThrowable("Error preparing data for JavaScript", e)
                }
            }

            "get-user-token" -> sendBridgeResult(buildTokenParams(sessionId))

            "user-login" -> {}

            "close" -> {}

            "set-title" -> {}

            "set-account-cancellation" -> {
                UserManager.logout()
            }

            else -> sendBridgeResult(linkedMapOf(
                "sessionid" to sessionId,
                "err_code" to 404
            ))
        }
    }

    private fun sendBridgeResult(result: LinkedHashMap<String, Any>) {
        try {
            // The JSON text is wrapped in single quotes, so the page receives it as a string
            // argument.
            val script = "javascript:WebViewJavascriptBridgeReturn('${JSONObject(result)}')"
            handler.post { webView?.loadUrl(script) }
        } catch (e: Exception) {
            LogPrinter.logThrowable("Error preparing data for JavaScript", e)
        }
    }

}
