/*
 * Connects WebView chrome events to NewWebViewFragment. Page titles go to updateTitle unless they
 * parse as a URL with a host. File-chooser requests store the WebView callback in the fragment,
 * then start an activity for result: under chooserRequestCode for the intent built from the
 * params, or under pickRequestCode for an ACTION_PICK fallback. The fragment's onActivityResult
 * answers the stored callback and clears it. Following the WebChromeClient contract, true means
 * the callback will be invoked and false means it will not.
 */
package com.selretix.chanjing.ui.activity.webview

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import com.selretix.chanjing.utils.extension.passwordRegex
import timber.log.Timber
import java.net.MalformedURLException
import java.net.URL

/**
 * WebChromeClient处理类，处理网页标题和文件选择
 */
class WebChromeHandler(private val webViewFragment: NewWebViewFragment) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        Timber.d("获取网页标题：${title}")
        if (title != null && title.isNotEmpty()) {
            val pattern = passwordRegex
            // Plain text such as "Home" has no protocol, so URL throws and the title is shown. A
            // title with a known protocol and a host is skipped. A file: title parses but has an
            // empty host, so it is shown too.
            val isURL = try {
                val url = URL(title)
                !TextUtils.isEmpty(url.host)
            } catch (e: MalformedURLException) {
                false
            }
            if (!isURL) {
                // 更新标题
                webViewFragment.updateTitle(title)
            }
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val acceptTypes = fileChooserParams?.acceptTypes
        val imageTypes = acceptTypes?.map { "image/${it.replace(".", "")}" }

        // --- 根据 fileChooserParams 创建 Intent ---
        val chooserIntent = fileChooserParams?.createIntent() ?: run {
            // 如果 params 为 null 或无法创建特定 Intent，提供一个基础的 GET_CONTENT 作为后备
            Intent(Intent.ACTION_GET_CONTENT).apply {
                // This is the fallback when fileChooserParams is null: any MIME type, limited to
                // openable content.
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
            }
        }


        // --- 检查 Intent 是否能被处理 ---
        if (chooserIntent.resolveActivity(webViewFragment.requireActivity().packageManager) == null) {
            // 检查更通用的 ACTION_PICK (可能适用于某些图库)
            val pickIntent = Intent(Intent.ACTION_PICK).apply {
                type = "*/*"
            }

            // ACTION_PICK is tried only when nothing resolves the first intent; its result returns
            // under pickRequestCode.
            if (pickIntent.resolveActivity(webViewFragment.requireActivity().packageManager) != null) {
                // The callback is stored before launching so onActivityResult can answer it, and
                // it is cleared again if the launch throws.
                webViewFragment.filePathCallback = filePathCallback
                try {
                    webViewFragment.startActivityForResult(
                        pickIntent,
                        webViewFragment.pickRequestCode
                    )
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                    webViewFragment.filePathCallback = null
                    return false
                }
            } else {
                // When neither intent resolves, the user sees a toast and false is returned, so
                // the callback is never kept.
                Toast.makeText(
                    webViewFragment.requireActivity(),
                    "您的设备不支持上传图片",
                    Toast.LENGTH_SHORT
                ).show()
                webViewFragment.filePathCallback = null
                return false
            }
        }

        // This is the main path, using the intent from the params or the GET_CONTENT fallback; its
        // result is read under chooserRequestCode.
        webViewFragment.filePathCallback = filePathCallback
        try {
            webViewFragment.startActivityForResult(
                chooserIntent,
                webViewFragment.chooserRequestCode
            )
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            webViewFragment.filePathCallback = null
            return false
        }
    }
}
