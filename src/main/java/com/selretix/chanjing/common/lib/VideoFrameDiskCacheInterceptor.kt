/*
 * Gives remote video-frame requests in Coil a persistent frame cache, keyed by a SHA-256 hash of
 * the source, the frame time in microseconds and the frame option. A request that qualifies first
 * tries a cached frame. On a miss, it either passes through, or loads the frame from the source
 * and hands the bitmap to cacheRuntime.commitAsync. When both reading and writing are enabled, a
 * shared in-flight map of deferreds lets one request per key load the source while the others wait
 * and then read the cache again.
 */
package com.selretix.chanjing.common.lib

import android.net.Uri
import coil3.BitmapImage
import coil3.intercept.Interceptor
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.request.maxBitmapSize
import coil3.request.transformations
import coil3.Extras
import coil3.video.preferVideoFrameEmbeddedThumbnail
import coil3.video.videoFrameIndex
import coil3.video.videoFrameMicros
import coil3.video.videoFrameOption
import coil3.video.videoFramePercent
import java.security.MessageDigest
import kotlinx.coroutines.CompletableDeferred
import coil3.Uri as CoilUri

class VideoFrameDiskCacheInterceptor(
    private val cacheRuntime: VideoFrameCacheRuntime,
) : Interceptor {
    /**
     * Requests that do not qualify return null from eligibleSourceIdentity and go down the chain
     * untouched.
     */
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val sourceIdentity = request.eligibleSourceIdentity() ?: return chain.proceed()
        val singleFlight = cacheRuntime.singleFlight

        request.cachedFrameOrNull(
            sourceIdentity = sourceIdentity,
            chain = chain,
        )?.let { return it }

        // With writing off there is nothing to commit, and the read above has already missed, so
        // no slot is taken.
        if (!request.diskCachePolicy.writeEnabled) {
            return chain.proceed()
        }

        // A waiter could only retry a read that is disabled, so single-flight is skipped and no
        // owner slot is passed in.
        if (!request.diskCachePolicy.readEnabled) {
            return proceedSourceAndCommit(chain, request, sourceIdentity, null)
        }

        while (true) {
            // A new deferred is made on each pass, and putIfAbsent stores it only when no entry
            // exists, so exactly one request per key becomes the owner.
            val owned = CompletableDeferred<Unit>()
            if (singleFlight.inFlight.putIfAbsent(sourceIdentity, owned) != null) {
                // Another request is already loading this source: wait for it, then retry the cache.
                singleFlight.inFlight[sourceIdentity]?.await()
                request.cachedFrameOrNull(
                    sourceIdentity = sourceIdentity,
                    chain = chain,
                )?.let { return it }
                // Looping lets this request compete for ownership when the earlier owner failed or
                // left no readable frame.
                continue
            }
            try {
                // Read again after winning the slot, because an earlier owner may have committed
                // between this request's first miss and its putIfAbsent.
                request.cachedFrameOrNull(
                    sourceIdentity = sourceIdentity,
                    chain = chain,
                )?.let {
                    owned.complete(Unit)
                    // The two-argument remove deletes the entry only if it still maps to this
                    // deferred, so a newer owner's slot is kept.
                    singleFlight.inFlight.remove(sourceIdentity, owned)
                    return it
                }
                // The commit releases the owned slot once the frame has been written.
                return proceedSourceAndCommit(
                    chain = chain,
                    request = request,
                    sourceIdentity = sourceIdentity,
                    owned = owned,
                )
            } catch (e: Throwable) {
                // On any throwable, including cancellation, the waiters are released and the slot
                // is freed before rethrowing, so they can retry.
                owned.complete(Unit)
                singleFlight.inFlight.remove(sourceIdentity, owned)
                throw e
            }
        }
    }

    private suspend fun ImageRequest.cachedFrameOrNull(
        sourceIdentity: String,
        chain: Interceptor.Chain,
    ): ImageResult? {
        if (!diskCachePolicy.readEnabled) {
            return null
        }
        // A null from readFrame, or a frame that fails to resolve in proceedCached, counts as a
        // miss.
        val data = cacheRuntime.readFrame(sourceIdentity, chain.size, scale, maxBitmapSize) ?: return null
        return proceedCached(chain, this, sourceIdentity, data)
    }

    private suspend fun proceedSourceAndCommit(
        chain: Interceptor.Chain,
        request: ImageRequest,
        sourceIdentity: String,
        owned: CompletableDeferred<Unit>?,
    ): ImageResult {
        // Hardware bitmaps are turned off, and the hashed identity is added to the memory cache
        // key for this load.
        val sourceRequest = request.newBuilder()
            .allowHardware(false)
            .memoryCacheKeyExtra(SOURCE_IDENTITY_KEY, sourceIdentity)
            .build()
        return chain.withRequest(sourceRequest).proceed().also { result ->
            val success = result as? SuccessResult
            val bitmap = success?.image as? BitmapImage
            if (success != null && bitmap != null) {
                // Passing !isSampled tells the commit whether the bitmap was decoded without
                // downsampling.
                cacheRuntime.commitAsync(sourceIdentity, bitmap, !success.isSampled, owned)
            } else {
                // Error results and results that are not bitmaps are never committed, and the slot
                // is freed at once so a waiter can take over.
                if (owned != null) {
                    val singleFlight = cacheRuntime.singleFlight
                    owned.complete(Unit)
                    singleFlight.inFlight.remove(sourceIdentity, owned)
                }
            }
        }
    }

    private suspend fun proceedCached(
        chain: Interceptor.Chain,
        request: ImageRequest,
        sourceIdentity: String,
        data: CachedVideoFrameData,
    ): ImageResult? {
        // The decode, discard, result-building and null-fallback steps are passed as lambdas, and
        // a null return means a cache miss.
        return resolveCachedFrame(
            { cacheRuntime.decodeFrame(data) },
            { cacheRuntime.discardFrame(sourceIdentity, data) },
            { image -> data.toImageResult(image, request, chain) },
            { null },
        )
    }

    private fun ImageRequest.eligibleSourceIdentity(): String? {
        val rawIdentity = when (val rawData = data) {
            is String -> rawData
            is Uri -> rawData.toString()
            is CoilUri -> rawData.toString()
            else -> return null
        }

        if (!rawIdentity.startsWith("http://", ignoreCase = true) &&
            !rawIdentity.startsWith("https://", ignoreCase = true)
        ) {
            return null
        }

        // The key covers only the source, the microsecond offset and the option. So index,
        // percent, embedded-thumbnail, transformation or custom fetcher or decoder requests opt
        // out, as does a negative micros value.
        if (videoFrameMicros < 0L || videoFrameIndex >= 0 || videoFramePercent >= 0.0 ||
            extras[Extras.Key.preferVideoFrameEmbeddedThumbnail] == true || transformations.isNotEmpty() ||
            fetcherFactory != null || decoderFactory != null
        ) {
            return null
        }

        val request = this
        if (!request.diskCachePolicy.readEnabled && !request.diskCachePolicy.writeEnabled) {
            return null
        }

        // A diskCacheKey set on the request takes the place of the raw URL.
        val sourceIdentity = request.diskCacheKey ?: rawIdentity
        return hashSourceIdentity(sourceIdentity, request.videoFrameMicros, request.videoFrameOption)
    }

    private fun hashSourceIdentity(sourceIdentity: String, frameMicros: Long, frameOption: Int): String {
        val payload = buildString {
            append("v1\n")
            append(sourceIdentity)
            append('\n')
            append(frameMicros)
            append('\n')
            append(frameOption)
        }
        // The digest is rendered as 64 lowercase hex characters, two per byte.
        return MessageDigest.getInstance("SHA-256")
            .digest(payload.toByteArray())
            .joinToString("") { byte -> "%02x".format(byte) }
    }

    companion object {
        /**
         * This is the memory-cache key extra that carries the hashed identity.
         */
        private const val SOURCE_IDENTITY_KEY = "com.selretix.chanjing.videoFrameDiskCache.sourceIdentity"
    }
}
