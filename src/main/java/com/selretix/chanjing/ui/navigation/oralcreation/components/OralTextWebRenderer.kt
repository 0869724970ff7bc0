/*
 * Turns a text render request into a bitmap by drawing it in a locked-down WebView that gets its
 * page and font only from memory. render runs under a mutex: it loads a new copy of the bundled
 * page, calls window.oralTextRender, polls window.oralTextResult until it reports ready, waits for
 * that state to be drawn, then draws the view into an ARGB bitmap. loadPage and the WebViewClient
 * share the resources and pageReady fields: loadPage replaces both before loadUrl, and the client
 * completes pageReady when the page finishes, fails, or its renderer process dies. The view must
 * be attached and laid out before render is called.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextRenderRequest
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextResourcePolicy
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVerifiedFont

import java.io.ByteArrayInputStream

import kotlin.coroutines.resume
import kotlin.math.abs

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.json.JSONObject
import org.json.JSONTokener

class OralTextWebRenderer(context: Context) {
    /**
     * Holds the allowed URLs together with the bytes served for them. It is replaced as one
     * object, so the client never sees a page URL paired with another load's markup or font.
     */
    private data class Resources(
        val policy: OralTextResourcePolicy,
        val markup: ByteArray,
        val font: OralVerifiedFont,
    )

    /**
     * Callers host this view through view. render fails unless it is attached and has a non-zero
     * size.
     */
    internal val webView = WebView(context)
    val view: WebView get() = webView

    /**
     * Lets only one render run at a time, since each render replaces resources, pageReady and
     * generation.
     */
    private val mutex = Mutex()

    /**
     * Set when the renderer process dies. Nothing here clears it, so every later render fails its
     * first check.
     */
    internal var closed = false
    /**
     * Raised once per page load. It makes each page URL distinct and is used as the visual-state
     * callback id.
     */
    internal var generation = 0L

    init {
        webView.setBackgroundColor(0)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        // Returning true consumes every touch, so the page cannot be scrolled or clicked.
        webView.setOnTouchListener { _, _ -> true }
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = false
            databaseEnabled = false
            allowFileAccess = false
            allowContentAccess = false
            // With storage, files, content and network turned off, page content can only arrive
            // through shouldInterceptRequest below.
            blockNetworkLoads = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            cacheMode = WebSettings.LOAD_NO_CACHE
            setJavaScriptCanOpenWindowsAutomatically(false)
            setSupportMultipleWindows(false)
            builtInZoomControls = false
            displayZoomControls = false
        }
        webView.webViewClient = object : WebViewClient() {
            // Only the generated page and the verified font are served; every other request is refused.
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest,
            ): WebResourceResponse? {
                val url = request.url.toString()
                val method = request.method
                val current = resources
                // URLs must match exactly. A non-GET request turns the target into null, so a POST
                // to the page URL gets the 403 response.
                val target = current?.let { activeResources ->
                    when (url) {
                        activeResources.policy.page -> "text/html"
                        activeResources.policy.font -> "font/ttf"
                        else -> null
                    }
                }.takeIf { method == "GET" }
                return when (target) {
                    "text/html" -> WebResourceResponse(
                        "text/html",
                        "UTF-8",
                        ByteArrayInputStream(requireNotNull(current).markup),
                    )
                    "font/ttf" -> WebResourceResponse(
                        "font/ttf",
                        null,
                        ByteArrayInputStream(requireNotNull(current).font.bytes),
                    )
                    else -> WebResourceResponse(
                        "text/plain",
                        "UTF-8",
                        403,
                        "Forbidden",
                        emptyMap(),
                        ByteArrayInputStream(ByteArray(0)),
                    )
                }
            }

            // Returning true cancels every navigation the page tries to start by itself.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean = true

            override fun onPageFinished(view: WebView, url: String) {
                // The URL includes the generation, so a late finish from an earlier page cannot
                // complete the current deferred.
                if (url == resources?.policy?.page) pageReady.complete(Unit)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                // Subresource errors, such as the 403s above, are ignored. Only a main-frame
                // failure of the current page fails the load.
                if (request.isForMainFrame && request.url.toString() == resources?.policy?.page) {
                    pageReady.completeExceptionally(IllegalStateException("本地文字页面加载失败"))
                }
            }

            override fun onRenderProcessGone(
                view: WebView,
                detail: RenderProcessGoneDetail,
            ): Boolean {
                // Returning true tells WebView the crash was handled, so the app keeps running,
                // but this renderer stays unusable.
                closed = true
                pageReady.completeExceptionally(IllegalStateException("文字渲染进程已终止，请重新打开"))
                return true
            }
        }
    }

    /**
     * Volatile because shouldInterceptRequest runs off the UI thread, while loadPage assigns this
     * field.
     */
    @Volatile private var resources: Resources? = null
    /**
     * Replaced on each load. The client callbacks complete whichever deferred is current.
     */
    private var pageReady = CompletableDeferred<Unit>()

    suspend fun render(
        request: OralTextRenderRequest,
        font: OralVerifiedFont,
    ): OralTextRenderResult = mutex.withLock {
        check(!closed && webView.isAttachedToWindow && webView.width > 0 && webView.height > 0) {
            "文字渲染视图尚未挂载"
        }
        val requestJson = request.toJson(font)
        // The 20-second limit covers the whole sequence: load, script call, polling and waiting
        // for the draw.
        withTimeout(20_000) {
            loadPage(font)
            // quote turns the request JSON into a JavaScript string literal, and JSON.parse turns
            // it back into an object in the page.
            evaluate("window.oralTextRender(JSON.parse(${JSONObject.quote(requestJson)})); true;")
            val before = awaitMeasurement(request)
            visualState()
            // Checked again because the view can be detached or the renderer can die while the
            // coroutine is suspended.
            check(!closed && webView.isAttachedToWindow)
            // The area limit of 4,194,304 pixels keeps the ARGB_8888 bitmap at or below 16 MiB.
            require(
                webView.width in 1..2048 && webView.height in 1..2048 &&
                    webView.width.toLong() * webView.height <= 4_194_304
            )
            val viewport = before.getJSONObject("viewport")
            // Gives view pixels per request unit. For a 360×640 request in a 1080×1921 view, scale
            // is 3.0, and the ratio check below sees |1921·360 − 1080·640| = 360, which is within
            // 500, so it passes.
            val scale = webView.width.toDouble() / request.width
            // The view must keep the requested aspect ratio within half a pixel.
            require(
                abs(webView.height.toDouble() * request.width - webView.width.toDouble() * request.height) <=
                    (request.width.toDouble() + request.height) / 2.0 + 0.0001
            ) { "文字预览比例无效" }
            // A NaN or infinite scale stays non-finite after abs, so this rejects those values as
            // well as zero and negative ones.
            require(
                abs(viewport.getDouble("scale")).isFinite() &&
                    viewport.getDouble("scale") > 0.0
            )
            val bitmap = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888)
            try {
                webView.draw(Canvas(bitmap))
            } catch (throwable: Throwable) {
                // Frees the bitmap if drawing throws. When drawing succeeds, the bitmap belongs to
                // the returned result.
                bitmap.recycle()
                throw throwable
            }
            OralTextRenderResult(
                request = request,
                bitmap = bitmap,
                measurement = before,
                pixelsPerUnit = scale.toFloat(),
            )
        }
    }

    private suspend fun loadPage(
        font: OralVerifiedFont,
    ) {
        // The local host never reaches the network, because shouldInterceptRequest answers every
        // request.
        val page = "https://oral-text.local/index.html?generation=${++generation}"
        val markup = webView.context.assets.open("oral-text-static-dom-v1.html")
            .use { it.readBytes() }
        resources = Resources(
            OralTextResourcePolicy(page, font.url),
            markup,
            font,
        )
        // Must be replaced before loadUrl, so callbacks for this load complete the new deferred
        // rather than the old one.
        pageReady = CompletableDeferred()
        webView.loadUrl(page)
        pageReady.await()
    }

    private suspend fun awaitMeasurement(request: OralTextRenderRequest): JSONObject {
        while (true) {
            check(!closed) { "文字渲染器已关闭" }
            // evaluateJavascript hands back a JSON encoding of the value, so the stringified
            // result arrives as a quoted string. nextValue unwraps it before it is parsed as an
            // object.
            val value = evaluate("JSON.stringify(window.oralTextResult || {status:'loading'})")
            val result = JSONObject(JSONTokener(value).nextValue() as String)
            // Any other status, including loading, falls through and polls again after 16 ms,
            // until the outer timeout.
            when (result.optString("status")) {
                "ready" -> {
                    // Rejects a result left over from another request, generation, content
                    // fingerprint or page version.
                    check(
                        result.getString("version") == "oral-text-static-dom-v1" &&
                            result.getString("id") == request.id &&
                            result.getLong("generation") == request.generation &&
                            result.getString("fingerprint") == request.fingerprint
                    ) { "文字渲染结果已过期" }
                    val rect = result.getJSONObject("contentRect")
                    require(
                        abs(rect.getDouble("width")).isFinite() &&
                            abs(rect.getDouble("height")).isFinite() &&
                            rect.getDouble("height") > 0.0
                    )
                    return result
                }
                "error" -> error(result.optString("error", "文字渲染失败"))
            }
            delay(16)
        }
    }

    /**
     * The callback resumes only while the coroutine is active, so a reply that arrives after a
     * timeout is dropped.
     */
    private suspend fun evaluate(script: String): String? = suspendCancellableCoroutine { cont ->
        webView.evaluateJavascript(script) { if (cont.isActive) cont.resume(it) }
    }

    // Waits until the current page state has been drawn.
    private suspend fun visualState() = suspendCancellableCoroutine<Unit> { cont ->
        view.postVisualStateCallback(generation, object : WebView.VisualStateCallback() {
            // Resumes without checking requestId. It waits until the page state at the time of the
            // call has been drawn.
            override fun onComplete(requestId: Long) {
                if (cont.isActive) cont.resume(Unit)
            }
        })
    }

}
