/*
 * Decodes a transparent WebM through a native VP9 decoder into a rotating pool of three bitmaps
 * and paces them against the elapsed-realtime clock. prepare obtains the file through the source
 * cache, opens the decoder, reads stream info, allocates the pool and publishes the first frame.
 * startPlayback and seekTo then launch jobs on the single decoder thread that seek, decode, wait
 * and hand frames to the main thread. syncPosition compares an external timeline with the last
 * published or sought position and reseeks when they drift apart. The handle, info and pool must
 * exist before playback or seeking does anything.
 */
package com.selretix.chanjing.ui.widget.editor.alpha

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.EditorAlphaDecoderThreadFactory

/**
 * Plays a transparent WebM through the native VP9 decoder.
 *
 * Decoding runs on a single background thread into a small pool of reusable,
 * premultiplied Bitmaps that are handed to [onFrame] on the main thread.
 */
internal class NativeWebMAlphaPlayer(
    context: Context,
    okHttpClient: OkHttpClient,
    private val onFrame: (Bitmap, isPlaceholder: Boolean) -> Unit,
    private val onFailure: (String) -> Unit
) {
    /**
     * Built from the native info array: indices 2 and 3 give the bitmap size, and index 4 is a
     * duration in microseconds that becomes milliseconds.
     */
    private data class VideoInfo(val outputWidth: Int, val outputHeight: Int, val durationMs: Long)
    /**
     * Times are microseconds from the decoder; the bitmap is a pool entry that is overwritten
     * again three decodes later.
     */
    private data class DecodedFrame(val bitmap: Bitmap, val ptsUs: Long, val durationUs: Long)

    private val sourceCache = NativeAlphaSourceCache(context.applicationContext, okHttpClient)
    /**
     * One thread runs every coroutine in scope, so native calls on the handle never overlap.
     */
    internal val decoderExecutor = Executors.newSingleThreadExecutor(EditorAlphaDecoderThreadFactory())
    private val dispatcher = decoderExecutor.asCoroutineDispatcher()
    internal val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(supervisorJob + dispatcher)
    internal val released = AtomicBoolean(false)

    /**
     * Volatile because it is written on the decoder thread and read by startPlayback and seekTo on
     * the caller's thread.
     */
    @Volatile private var handle = 0L
    private var videoInfo: VideoInfo? = null
    private var frames: List<Bitmap> = emptyList()
    private var frameIndex = 0
    internal var playing = false
    private var positionMs = 0L
    private var playbackBaseNanos = 0L
    internal var prepareJob: Job? = null
    internal var playbackJob: Job? = null
    /**
     * Written by seekDecoder on the decoder thread and by publishFrame on the main thread;
     * syncPosition reads it as the player's position.
     */
    private var currentPositionMs = 0L
    /**
     * Throttles drift correction in syncPosition to one seek per 500 ms.
     */
    private var lastSeekTimeMs = 0L

    fun prepare(outputWidth: Int, outputHeight: Int, videoUrl: String) {
        if (released.get()) return
        // Both jobs are cancelled so an older prepare or playback cannot use the decoder being
        // replaced.
        prepareJob?.cancel()
        playbackJob?.cancel()
        prepareJob = scope.launch {
            try {
                NativeWebMAlphaBridge.loadResult.getOrThrow()
                val source = sourceCache.obtain(videoUrl)
                // Stops here if prepare was cancelled while the source was being obtained, before
                // a decoder is opened.
                coroutineContext.ensureActive()
                val decoder = NativeWebMAlphaBridge.nativeOpen(
                    source.file.absolutePath,
                    outputWidth,
                    outputHeight,
                    decoderThreadCount(),
                    15
                )
                check(decoder != 0L) {
                    NativeWebMAlphaBridge.nativeLastError(0L)
                }
                // The old decoder is closed only after the new one opened, so a failed open leaves
                // the previous handle in place.
                val previous = handle
                if (previous != 0L) NativeWebMAlphaBridge.nativeClose(previous)
                handle = decoder
                val info = checkNotNull(NativeWebMAlphaBridge.nativeGetInfo(decoder)) {
                    "Native VP9 decoder returned no stream info"
                }
                // At least seven values are required, though only indices 2 to 4 are read.
                check(info.size >= 7) { "Invalid native VP9 stream info" }
                videoInfo = VideoInfo(
                    outputWidth = info[2].toInt(),
                    outputHeight = info[3].toInt(),
                    durationMs = info[4] / 1000L
                )
                val active = checkNotNull(videoInfo)
                // Three bitmaps let a published frame stay untouched while the next two are
                // decoded.
                frames = List(3) {
                    Bitmap.createBitmap(
                        active.outputWidth,
                        active.outputHeight,
                        Bitmap.Config.ARGB_8888
                    ).apply { setPremultiplied(true) }
                }
                // firstFrame true is passed to onFrame as isPlaceholder.
                val first = checkNotNull(nextFrame()) { "Transparent WebM contains no decodable frames" }
                publishFrame(first, firstFrame = true)
            } catch (error: CancellationException) {
                // A cancelled job ends quietly.
            } catch (error: Throwable) {
                fail(error.message ?: "Native transparent preview preparation failed", error)
            }
        }
    }

    @Synchronized fun startPlayback(currentPositionMs: Long) {
        if (released.get()) return
        playing = true
        positionMs = currentPositionMs.coerceAtLeast(0L)
        // Before prepare has finished, only playing and positionMs are recorded and no job starts.
        if (handle == 0L || videoInfo == null) return
        val start = positionMs
        synchronized(this) {
            playbackJob?.cancel()
            playbackJob = scope.launch {
                try {
                    playbackLoop(start)
                } catch (error: CancellationException) {
                    // A cancelled job ends quietly.
                } catch (error: Throwable) {
                    fail(error.message ?: "Native transparent preview playback failed", error)
                }
            }
        }
    }

    @Synchronized fun seekTo(currentPositionMs: Long) {
        if (released.get() || handle == 0L || videoInfo == null) return
        positionMs = currentPositionMs.coerceAtLeast(0L)
        // Captured now so the job follows the play state at the time of the seek.
        val resumeAfterSeek = playing
        playbackJob?.cancel()
        playbackJob = scope.launch {
            try {
                if (resumeAfterSeek) {
                    playbackLoop(positionMs)
                } else {
                    seekDecoder(positionMs)
                    // When paused, one frame is decoded at the new position so the preview still
                    // updates.
                    nextFrame()?.let { publishFrame(it, firstFrame = false) }
                }
            } catch (error: CancellationException) {
                // A cancelled job ends quietly.
            } catch (error: Throwable) {
                fail(error.message ?: "Native transparent preview seek failed", error)
            }
        }
    }

    /**
     * Example: duration 4000, current 3900, timeline 8100 gives target 100 and diff -3800, which
     * wraps to 200; over 150 ms, so it seeks if 500 ms have passed.
     */
    fun syncPosition(timelineMs: Long) {
        val info = videoInfo ?: return
        if (!playing || info.durationMs <= 0L) return
        val target = (timelineMs.coerceAtLeast(0L)) % info.durationMs
        var diff = target - currentPositionMs
        if (diff > info.durationMs / 2L) diff -= info.durationMs
        if (diff < -info.durationMs / 2L) diff += info.durationMs
        val currentTimeMs = SystemClock.elapsedRealtime()
        if (abs(diff) > 150L && currentTimeMs - lastSeekTimeMs >= 500L) {
            lastSeekTimeMs = currentTimeMs
            seekTo(timelineMs)
        }
    }

    private suspend fun playbackLoop(startMs: Long) {
        val info = videoInfo ?: return
        // Example: startMs 9500 with a 4000 ms stream gives loopStart 1500.
        val loopStart = if (info.durationMs > 0L) startMs % info.durationMs else 0L
        seekDecoder(loopStart)
        playbackBaseNanos = SystemClock.elapsedRealtimeNanos()
        var lastFrameEndUs = loopStart * 1_000L
        var sourceOffsetUs = 0L
        var restartedAfterEof = false
        while (coroutineContext.isActive && playing) {
            val frame = nextFrame()
            if (frame == null) {
                if (!restartedAfterEof) {
                    // Loop: shift the timeline by one stream length and rewind the decoder.
                    sourceOffsetUs += info.durationMs.takeIf { it > 0L }?.let { it * 1_000L }
                        ?: lastFrameEndUs.coerceAtLeast(1L)
                    seekDecoder(0L)
                    restartedAfterEof = true
                    continue
                }
                // Reached when a rewind yields no frame before the next end of stream.
                error("Transparent WebM cannot restart after EOF")
            }
            lastFrameEndUs = frame.ptsUs + frame.durationUs
            // Example: loopStart 1000 ms and pts 1_040_000 µs give 40_000 µs; after one wrap of a
            // 4000 ms stream, pts 0 gives 3_000_000 µs.
            val timelinePtsUs = sourceOffsetUs + frame.ptsUs - loopStart * 1_000L
            val targetNanos = timelinePtsUs.coerceAtLeast(0L) * 1_000L + playbackBaseNanos
            val delayNanos = targetNanos - SystemClock.elapsedRealtimeNanos()
            restartedAfterEof = false
            if (delayNanos > 0L) {
                // Rounds up to whole milliseconds, so 1_500_000 ns waits 2 ms.
                delay((delayNanos + 999_999L) / 1_000_000L)
            } else if (-delayNanos > 100_000_000L) {
                // More than 100 ms late: drop the frame.
                continue
            }
            publishFrame(frame, firstFrame = false)
        }
    }

    private fun nextFrame(): DecodedFrame? {
        // Returns null when the pool is empty, as it is after release.
        val target = frames.getOrNull(frameIndex) ?: return null
        frameIndex = (frameIndex + 1) % frames.size
        val values = LongArray(2)
        // 1 means a frame was written into target with pts and duration in values, 0 means end of
        // stream, and any other code is an error.
        return when (val result = NativeWebMAlphaBridge.nativeDecodeNext(handle, target, values)) {
            1 -> DecodedFrame(target, values[0], values[1])
            0 -> null
            else -> {
                val error = NativeWebMAlphaBridge.nativeLastError(handle)
                error(error.ifBlank { "Native VP9 decode failed: $result" })
            }
        }
    }

    /**
     * Closes the native decoder and frees the frame pool. Runs on the decoder thread (the executor
     * is shut down afterwards, so nothing runs on it again).
     */
    fun release() {
        val h = handle
        handle = 0L
        if (h != 0L) NativeWebMAlphaBridge.nativeClose(h)
        frames = emptyList()
        videoInfo = null
        decoderExecutor.shutdown()
    }

    private fun decoderThreadCount(): Int {
        // Uses 4 decoder threads on 8 or more cores, 2 on 4 to 7, and otherwise 1.
        val processors = Runtime.getRuntime().availableProcessors()
        return when {
            processors >= 8 -> 4
            processors >= 4 -> 2
            else -> 1
        }
    }

    private fun seekDecoder(targetMs: Long) {
        val info = videoInfo ?: return
        // Wraps the target into the stream, so 9500 in a 4000 ms stream seeks to 1500; an unknown
        // duration always seeks to 0.
        val targetTimestampMs = if (info.durationMs > 0L) {
            targetMs.coerceAtLeast(0L) % info.durationMs
        } else {
            0L
        }
        check(NativeWebMAlphaBridge.nativeSeek(handle, targetTimestampMs * 1_000L)) {
            NativeWebMAlphaBridge.nativeLastError(handle)
        }
        // Lets syncPosition see the seek target before the next frame is published.
        currentPositionMs = targetTimestampMs
    }

    private suspend fun publishFrame(frame: DecodedFrame, firstFrame: Boolean) {
        // A cancelled job throws here instead of handing a frame to the main thread.
        coroutineContext.ensureActive()
        withContext(Dispatchers.Main.immediate) {
            if (!released.get()) {
                onFrame(frame.bitmap, firstFrame)
                // Updated only after the frame is delivered, so the position matches what onFrame
                // last received.
                currentPositionMs = frame.ptsUs / 1_000L
            }
        }
    }

    /**
     * Clears playing so a loop still running leaves its while condition; onFailure is skipped once
     * released.
     */
    private suspend fun fail(message: String, error: Throwable) {
        if (released.get()) return
        playing = false
        Timber.tag("EditorNativeAlpha").e(error, message)
        withContext(Dispatchers.Main.immediate) {
            if (!released.get()) onFailure(message)
        }
    }
}
