/*
 * Loads the page named by the URL extra into a WebView with JavaScript on and shows the title
 * extra in the bar. The back arrow always leaves, while system back walks the page history first
 * and leaves only when there is none.
 */
package com.selretix.chanjing.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.selretix.chanjing.databinding.ActivityWebViewBinding

/**
 * Shows a rules or policy page: the URL comes from RouteKey.PrivacyActivityRoute.HTML_URL_KEY,
 * the title from HTML_TITLE_KEY.
 */
class PrivacyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // orEmpty shows a blank title when the extra is absent.
        binding.tvTitle.text = intent.getStringExtra(RouteKey.PrivacyActivityRoute.HTML_TITLE_KEY).orEmpty()
        binding.ivBack.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link taps inside this view rather than handing them to a
        // browser.
        binding.webView.webViewClient = WebViewClient()
        // Without a URL extra nothing is loaded and the view stays blank.
        intent.getStringExtra(RouteKey.PrivacyActivityRoute.HTML_URL_KEY)?.let { binding.webView.loadUrl(it) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
            }
        })
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        binding.webView.destroy()
        super.onDestroy()
    }
}
