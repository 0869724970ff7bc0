/*
 * Rewrites Coil requests for remote images on a fixed set of OSS/CDN hosts so that the server
 * returns a copy resized to the target size, and caches the full original in the background. Some
 * requests pass through unchanged: video-frame requests, non-http data, other hosts, video or GIF
 * paths, and URLs that already carry x-oss-process. Once the original is on disk under its plain
 * URL, later requests decode it from there instead. The set of URLs in flight is shared by
 * concurrent intercepts and cleared by the background request's listener.
 */
package com.selretix.chanjing.common.lib

import android.net.Uri
import coil3.ImageLoader
import coil3.intercept.Interceptor
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.SuccessResult
import coil3.size.Dimension
import coil3.size.Size
import coil3.Extras
import coil3.video.preferVideoFrameEmbeddedThumbnail
import coil3.video.videoFrameIndex
import coil3.video.videoFrameMicros
import coil3.video.videoFramePercent
import java.util.Collections
import timber.log.Timber

class CoilInterceptor(val imageLoaderProvider: () -> ImageLoader) : Interceptor {
    // 用于去重，防止同一张原图被重复加入下载队列
    private val requestedUrls = Collections.synchronizedSet(mutableSetOf<String>())

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val timeUs = request.videoFrameMicros
        val index = request.videoFrameIndex
        val percent = request.videoFramePercent
        val delayedAcquire = request.extras[Extras.Key.preferVideoFrameEmbeddedThumbnail]

        // 视频取帧请求不做处理
        if (!(timeUs < 0L && index < 0 && !(percent >= 0.0) && delayedAcquire != true)) {
            return chain.proceed()
        }

        val data = request.data
        // String, Android Uri and Coil Uri data are accepted. Any other data type goes through
        // untouched.
        val urlString = data as? String
            ?: (data as? Uri)?.toString()
            ?: (data as? coil3.Uri)?.toString()
            ?: return chain.proceed()
        if (!urlString.startsWith("http", ignoreCase = true)) {
            return chain.proceed()
        }

        val urlObject = runCatching { Uri.parse(urlString) }.getOrNull() ?: return chain.proceed()
        val host = urlObject.host?.lowercase() ?: return chain.proceed()

        val pathLowercase = urlObject.path.orEmpty()
        // This is true when the URL has no x-oss-process value, and a blank value counts as
        // absent.
        val noProcess = urlObject.getQueryParameter("x-oss-process").isNullOrBlank()
        // 只处理已知 OSS/CDN 域名下、未带处理参数的非视频/GIF 地址
        val isOssHost = host.endsWith(".aliyuncs.com") || host.endsWith(".alicdn.com")
                || host.endsWith(".taobaocdn.com") || host.endsWith("studio.example")
                || host.endsWith("assets.example") || host.endsWith("cdn.example")
        // The extension is the text after the last dot, lowercased. "/a/clip.MP4" gives "mp4",
        // which matches. A path with no dot gives "", which is never in the set.
        val isVideoExtension = CoilInterceptorContract.imageExtensions.contains(pathLowercase.substringAfterLast('.', "").lowercase())
        if (!isOssHost || isVideoExtension || !noProcess) {
            return chain.proceed()
        }

        // The unmodified URL is the disk key for the original, both for the check below and for
        // the background download.
        val cacheKey = urlObject.toString()
        val imageExtractor = imageLoaderProvider.invoke()

        // The snapshot only tests whether the original is stored, so it is closed at once. The
        // request is then pointed at that key, and Coil decodes the full image from disk.
        val diskSnapshot = imageExtractor.diskCache?.openSnapshot(cacheKey)
        if (diskSnapshot != null) {
            diskSnapshot.close()
            val alteredRequest = request.newBuilder()
                .diskCacheKey(cacheKey)
                .build()
            return chain.withRequest(alteredRequest).proceed()
        }

        val imageExtractLimit = chain.size
        // Size.ORIGINAL wants the full image, so nothing is resized and the request simply shares
        // the original's key.
        if (imageExtractLimit == Size.ORIGINAL) {
            val alteredRequest = request.newBuilder()
                .diskCacheKey(cacheKey)
                .build()
            return chain.withRequest(alteredRequest).proceed()
        }

        val imageExtractLimitX = (imageExtractLimit.width as? Dimension.Pixels)?.px
        val imageExtractLimitY = (imageExtractLimit.height as? Dimension.Pixels)?.px

        // Resizing is skipped only when both sides are undefined. One known side is enough.
        if (imageExtractLimitX == null && imageExtractLimitY == null) {
            Timber.w("无效像素（比如无限约束）")
            return chain.proceed()
        }

        // A 300×200 px target builds "image/resize,m_lfit,w_300,h_200". A target with only the
        // width known builds "image/resize,m_lfit,w_300".
        val resizeProcessParams = mutableListOf("image/resize", "m_lfit")
        imageExtractLimitX?.let { resizeProcessParams.add("w_$it") }
        imageExtractLimitY?.let { resizeProcessParams.add("h_$it") }
        val ossProcessValue = resizeProcessParams.joinToString(",")

        val processedUri = urlObject.buildUpon()
            .appendQueryParameter("x-oss-process", ossProcessValue)
            .build()

        // Only the data changes. Unless the caller set a disk key, the resized copy is keyed by
        // its own URL, apart from the original.
        val alteredRequest = request.newBuilder()
            .data(processedUri.toString())
            .build()

        // add returns false while this URL is already downloading, so no second download is queued
        // for it. Every listener outcome removes the entry, so a later request can try again after
        // an error or cancel.
        if (requestedUrls.add(cacheKey)) {
            // The original is fetched at full size straight to disk, with memory caching off.
            val originalRequest = ImageRequest.Builder(request.context)
                .data(urlString)
                .size(Size.ORIGINAL)
                .diskCacheKey(cacheKey)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}
                    override fun onCancel(request: ImageRequest) {
                        requestedUrls.remove(cacheKey)
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        requestedUrls.remove(cacheKey)
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        requestedUrls.remove(cacheKey)
                    }
                })
                .build()
            // enqueue does not wait. The caller gets the resized image now, and the original is
            // stored for the check above.
            imageLoaderProvider.invoke().enqueue(originalRequest)
        }

        return chain.withRequest(alteredRequest).proceed()
    }

}
