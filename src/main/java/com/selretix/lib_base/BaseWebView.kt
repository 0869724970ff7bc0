/*
 * WebView subclass built on the Tencent X5 SDK that applies one fixed set of settings at
 * construction and reports scrolling through an optional listener.
 */
package com.selretix.lib_base

import android.content.Context
import android.util.AttributeSet

import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

class BaseWebView @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null
) : WebView(context, attr)
{
    init
    {
        overScrollMode = OVER_SCROLL_ALWAYS
        // JavaScript, script-opened windows, DOM storage, app cache and geolocation are on, zoom
        // is off, and mixed content uses the compatibility mode.
        settings.run {
            defaultTextEncodingName = "utf-8" //设置默认的网页编码为UTF8
            javaScriptEnabled = true //设置是否支持javascript
            javaScriptCanOpenWindowsAutomatically = true //设置是否允许JS去弹窗
            useWideViewPort = true //是否使用宽视角
            loadWithOverviewMode = true //是否使用概览显示
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setSupportZoom(false) //设置是否支持缩放
            builtInZoomControls = false
            setAppCacheEnabled(true) // 设置缓存
            setGeolocationEnabled(true)
            setAppCacheMaxSize(Long.MAX_VALUE)
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Scroll bar options are applied only when the X5 extension object is non-null.
        x5WebViewExtension?.run {
            setHorizontalScrollBarEnabled(false)
            setVerticalScrollBarEnabled(false)
            setScrollBarFadingEnabled(false)
        }
    }

    var onWebScrollListener: OnWebScrollListener?=null
    interface OnWebScrollListener
    {
        fun onScrolled()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    {
        super.onScrollChanged(l, t, oldl, oldt)
        // Fires on every scroll offset change without passing any offsets to the listener.
        onWebScrollListener?.onScrolled()
    }

}
