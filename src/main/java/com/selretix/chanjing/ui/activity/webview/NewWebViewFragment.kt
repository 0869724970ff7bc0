/*
 * Hosts an H5 page and executes the view model's one-shot UI effects. onViewCreated configures the
 * WebView, registers the JS bridge and the chrome and view clients, and loads the state URL with
 * extra headers. Page script reaches the view model through androidBridge. The view model answers
 * by setting uiEffect, which this fragment carries out (run script, set title, log in, route, open
 * the browser) and then clears. WebChromeHandler parks a file callback here and starts a picker,
 * and onActivityResult answers that callback.
 */
package com.selretix.chanjing.ui.activity.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.widget.TextView
import androidx.core.net.toUri
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.FragmentNewWebViewBinding
import com.selretix.chanjing.ui.vm.webview.EvaluateJavascript
import com.selretix.chanjing.ui.vm.webview.GoToLogin
import com.selretix.chanjing.ui.vm.webview.NewWebViewViewModel
import com.selretix.chanjing.ui.vm.webview.NewWebViewViewState
import com.selretix.chanjing.ui.vm.webview.OpenPageByLink
import com.selretix.chanjing.ui.vm.webview.OpenPageByNormalAction
import com.selretix.chanjing.ui.vm.webview.OutLink
import com.selretix.chanjing.ui.vm.webview.PostMessage
import com.selretix.chanjing.ui.vm.webview.PostMessageWithCallback
import com.selretix.chanjing.ui.vm.webview.UpdateTitle
import com.selretix.chanjing.utils.CJActionRouterHelper
import com.selretix.chanjing.utils.DeepLinkDispatcher
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class NewWebViewFragment : Hilt_NewWebViewFragment<FragmentNewWebViewBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNewWebViewBinding {
        return FragmentNewWebViewBinding.inflate(inflater, container, false)
    }

    /**
     * The bridges and WebChromeHandler also use this view model, calling into it from outside the
     * fragment.
     */
    val viewModel: NewWebViewViewModel by fragmentViewModel()
    /**
     * WebChromeHandler sets this before it launches a picker; onActivityResult answers it once and
     * nulls it, so a later stray result calls nothing.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * These codes tell onActivityResult which launch produced a result: chooserRequestCode for the
     * intent built from chooser params, pickRequestCode for the ACTION_PICK fallback.
     */
    val chooserRequestCode = 10010
    val pickRequestCode = 10011
    private val mainHandler = Handler(Looper.getMainLooper())

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! assumes the binding exists once the view is created; the effect handlers below
        // use binding?. instead.
        val webView = binding!!.webView
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val settings = webView.settings

        // 启用 JavaScript
        settings.javaScriptEnabled = true
        // 启用本地存储
        settings.domStorageEnabled = true
        // 使用宽视口并以概览模式加载
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // 支持缩放
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.displayZoomControls = false
        // 自适应屏幕
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // 缓存模式：优先使用缓存，无缓存时加载网络资源
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // HTTPS页面不加载不安全的脚本等主动混合内容，图片等被动内容照常显示
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 设置字符编码
        settings.defaultTextEncodingName = "UTF-8"
        // 启用数据库缓存
        settings.databaseEnabled = true
        // 添加JS接口
        webView.addJavascriptInterface(JsMessageBridge(this), "androidBridge")
        // 设置WebViewClient
        webView.webViewClient = WebViewErrorClient()
        // 设置WebChromeClient处理标题、文件选择
        webView.setWebChromeClient(WebChromeHandler(this))
        // 设置自定义请求头（Android WebView 不支持直接 setRequestHeaders，需用 Map 方式）
        val extraHeaders = mapOf(
            "Accept" to "*/*",
            "Accept-Language" to "zh-CN,zh;q=0.9",
            "Cache-Control" to "no-cache",
            "Pragma" to "no-cache"
        )
        // 加载H5页面（使用带 headers 的 loadUrl）
        webView.loadUrl(withState(viewModel) { it.url }, extraHeaders)
        // uniqueOnly() drops a value equal to the last one delivered, and every branch ends by
        // resetting uiEffect to null. The null branch absorbs the emission caused by that reset.
        viewModel.onEach(NewWebViewViewState::uiEffect, uniqueOnly()) { data ->
            try {
                when (data) {
                    is EvaluateJavascript -> {
                        // The script's result is discarded; PostMessageWithCallback below is the
                        // variant that hands the result back.
                        binding?.webView?.evaluateJavascript(data.jsFunctionCode, null)
                    }

                    is UpdateTitle -> {
                        Timber.d("H5发送更新标题：${data.title}")
                        updateTitle(data.title)
                    }

                    is GoToLogin -> LoginManager.startAuthActivityWithExtra(
                        requireActivity(),
                        "h5_login"
                    )

                    is PostMessageWithCallback -> {
                        binding?.webView?.evaluateJavascript(data.jsCode, data.resultCallback)
                    }

                    is PostMessage -> {
                        binding?.webView?.evaluateJavascript(data.jsCode, null)
                    }

                    is OpenPageByLink -> {
                        DeepLinkDispatcher.instance.handleLink(requireActivity(), data.url)
                    }

                    is OpenPageByNormalAction -> {
                        // If the routed action reports a successful login, the page gets the init
                        // message and then the refresh message, in that order; a false result
                        // sends neither.
                        CJActionRouterHelper().handleAction(
                            requireActivity(),
                            data.action
                        ) { loginSuccess: Boolean ->
                            if (loginSuccess) {
                                viewModel.sendInitMessage()
                                viewModel.sendRefreshMessage()
                            }
                        }
                    }

                    is OutLink -> {
                        // A null url is ignored; otherwise the link goes to an external browsable
                        // app in a new task.
                        val url = data.url
                        if (url != null) {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                url.toUri(),
                            )
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            requireActivity().startActivity(intent)
                        }
                    }

                    null -> {}
                }
                // After this reset, the next effect differs from the current value, even if it
                // equals the one just handled, so it is delivered.
                viewModel.updateState {
                    copy(uiEffect = null)
                }
            } catch (e: Exception) {
                // A failing effect is logged and still cleared, so it does not stay pending in
                // state.
                LogPrinter.instance.logThrowable(
                    "Error preparing data for JavaScript",
                    e
                )
                viewModel.updateState {
                    copy(uiEffect = null)
                }
            }
        }
    }

    /**
     * Called by WebChromeHandler and for UpdateTitle effects. Sets the activity's tv_title only if
     * all of these hold: the fragment is added and not hidden, the activity is neither finishing
     * nor destroyed, the view is attached, the title is non-empty, and the host is
     * NewWebViewActivity. Otherwise nothing changes. Exceptions are printed and swallowed.
     */
    fun updateTitle(title: String?) {
        try {
            if (isAdded) {
                if ((activity == null || !requireActivity().isFinishing) && !isHidden) {
                    val activity = activity
                    if (activity == null || !activity.isDestroyed) {
                        if (binding?.root?.isAttachedToWindow == true && title != null && title.isNotEmpty()) {
                            if (requireActivity() is NewWebViewActivity) {
                                requireActivity().findViewById<TextView>(R.id.tv_title)?.text = title
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 处理登录结果
        if (requestCode == 1001 && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            // For request code 1001, both OK and canceled results resend platform info; any other
            // result code skips it.
            viewModel.sendPlatformInfo()
        }
        // 文件选择回调
        if (requestCode == chooserRequestCode) {
            // results stays null after a cancel or an empty intent, and the WebView treats a null
            // value as no file chosen.
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK && data != null) {
                val clipData = data.clipData
                // A multi-select result arrives in clipData; for example, three picked items give
                // a three-element array. Otherwise the single data URI is wrapped, or results
                // stays null if there is none.
                results = if (clipData != null) {
                    Array(clipData.itemCount) { i ->
                        clipData.getItemAt(i).uri
                    }
                } else {
                    data.data?.let { arrayOf(it) }
                }
            }
            // The WebView callback is answered once; clearing it keeps a later result from
            // reaching a callback that was already answered.
            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
            return
        }

        if (requestCode == pickRequestCode) {
            // The ACTION_PICK fallback yields a single URI in data.data, so only that is read.
            val uri = data?.data
            if (resultCode == Activity.RESULT_OK && uri != null) {
                filePathCallback?.onReceiveValue(arrayOf(uri))
            } else {
                filePathCallback?.onReceiveValue(null)
            }
            filePathCallback = null
            return
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        // Every resume sends the page a refresh message, including the first resume after
        // creation.
        viewModel.sendRefreshMessage()
    }

    companion object
}
