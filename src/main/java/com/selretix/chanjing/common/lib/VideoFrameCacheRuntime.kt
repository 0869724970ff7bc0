package com.selretix.chanjing.common.lib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import coil3.BitmapImage
import coil3.Image
import coil3.asImage
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.disk.DiskCache
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.intercept.Interceptor
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.SuccessResult
import coil3.size.Scale
import coil3.size.Size
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okio.buffer

/**
 * The disk cache of decoded video frames behind VideoFrameDiskCacheInterceptor. Each entry holds
 * the frame as a JPEG (data) and its size, generation and whether it was decoded from the whole
 * source (metadata, VideoFrameCacheContract). Writes run on IO in their own scope; their
 * failures go to [exceptionHandler].
 */
class VideoFrameCacheRuntime(
    val diskCache: DiskCache,
    exceptionHandler: CoroutineExceptionHandler,
) {
    /** The loads in flight, one per source key. */
    val singleFlight = VideoFrameSingleFlight()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)

    /** Each write gets a new generation, so a rewritten frame gets a new memory key. */
    private val generations = AtomicLong(System.currentTimeMillis())

    /** Serves a [CachedVideoFrameData] from its snapshot's data file. */
    val fetcherFactory: Fetcher.Factory<CachedVideoFrameData> =
        Fetcher.Factory { data, _, _ ->
            Fetcher {
                SourceFetchResult(
                    ImageSource(data.snapshot.data, diskCache.fileSystem, null, data.snapshot, null),
                    "image/jpeg",
                    DataSource.DISK,
                )
            }
        }

    /**
     * The cached frame of [sourceIdentity] when its metadata reads and the frame is large enough
     * for [size] at [scale] within [maxBitmapSize]; else null (the snapshot is closed).
     */
    fun readFrame(sourceIdentity: String, size: Size, scale: Scale, maxBitmapSize: Size): CachedVideoFrameData? {
        val snapshot = diskCache.openSnapshot(sourceIdentity) ?: return null
        val metadata = runCatching {
            diskCache.fileSystem.read(snapshot.metadata) { readUtf8() }
        }.getOrNull()?.let(VideoFrameCacheContract::parseMetadata)
        if (metadata == null || !metadata.satisfiesSize(size, scale, maxBitmapSize)) {
            snapshot.close()
            return null
        }
        return CachedVideoFrameData(snapshot, "$sourceIdentity#${metadata.generation}", metadata.generation)
    }

    /**
     * Writes [bitmap] under [sourceIdentity] in the background, then releases [owned] (the
     * in-flight slot of that key), whether the write worked or not.
     */
    fun commitAsync(sourceIdentity: String, bitmap: BitmapImage, sourceComplete: Boolean, owned: CompletableDeferred<Unit>?) {
        scope.launch {
            try {
                val editor = diskCache.openEditor(sourceIdentity) ?: return@launch
                try {
                    diskCache.fileSystem.sink(editor.data).buffer().use { sink ->
                        check(bitmap.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, sink.outputStream()))
                    }
                    val metadata = VideoFrameCacheContract.Metadata(
                        width = bitmap.width,
                        height = bitmap.height,
                        generation = generations.incrementAndGet(),
                        sourceComplete = sourceComplete,
                    )
                    diskCache.fileSystem.write(editor.metadata) {
                        writeUtf8(VideoFrameCacheContract.serializeMetadata(metadata))
                    }
                    editor.commit()
                } catch (e: Throwable) {
                    editor.abort()
                    throw e
                }
            } finally {
                if (owned != null) {
                    owned.complete(Unit)
                    singleFlight.inFlight.remove(sourceIdentity, owned)
                }
            }
        }
    }

    /** Decodes the cached frame; null when the file does not decode. Closes the snapshot. */
    fun decodeFrame(data: CachedVideoFrameData): Image? = data.snapshot.use {
        BitmapFactory.decodeFile(diskCache.fileSystem.canonicalize(it.data).toString())?.asImage()
    }

    /** Drops a cached frame that could not be used. */
    fun discardFrame(sourceIdentity: String, data: CachedVideoFrameData) {
        runCatching { data.snapshot.close() }
        diskCache.remove(sourceIdentity)
    }
}

/**
 * Decodes a cached frame: [onSuccess] with the image, or, when decoding fails or gives nothing,
 * [discard] the entry and return [onFailure].
 */
internal inline fun <R> resolveCachedFrame(
    decode: () -> Image?,
    discard: () -> Unit,
    onSuccess: (Image) -> R,
    onFailure: () -> R,
): R {
    val image = runCatching(decode).getOrNull()
    if (image == null) {
        discard()
        return onFailure()
    }
    return onSuccess(image)
}

/** The result of a frame served from the cache, under the frame's memory key ([chain] is not read). */
internal fun CachedVideoFrameData.toImageResult(
    image: Image,
    request: ImageRequest,
    chain: Interceptor.Chain,
): ImageResult = SuccessResult(
    image = image,
    request = request,
    dataSource = DataSource.DISK,
    memoryCacheKey = MemoryCache.Key(memoryKey),
    diskCacheKey = null,
    isSampled = false,
    isPlaceholderCached = false,
)
