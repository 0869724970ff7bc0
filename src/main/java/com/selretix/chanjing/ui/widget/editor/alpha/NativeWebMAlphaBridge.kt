package com.selretix.chanjing.ui.widget.editor.alpha

import android.graphics.Bitmap
import unnamed.LazyTaskInvoker

/**
 * JNI entry points of the app's native VP9-with-alpha WebM decoder (library editor_native_alpha).
 * A handle is a native decoder opened on one file; every call on it runs on the player's decoder
 * thread.
 */
internal object NativeWebMAlphaBridge {

    /**
     * The library load and its start check, done once (LazyTaskInvoker kind 27): a failed Result
     * when the library is missing or does not report "OK ".
     */
    @Suppress("UNCHECKED_CAST")
    val loadResult: Result<String> by lazy { LazyTaskInvoker(27).invoke() as Result<String> }

    /** Returns "OK <version>" when the decoder can run. */
    @JvmStatic
    external fun nativeInitialize(): String

    /** Opens [path] scaled to the output size; 0 on failure (see [nativeLastError] with 0). */
    @JvmStatic
    external fun nativeOpen(path: String, outputWidth: Int, outputHeight: Int, threads: Int, maxQueuedFrames: Int): Long

    /** Stream info: [2] and [3] are the output size, [4] the duration in microseconds. */
    @JvmStatic
    external fun nativeGetInfo(handle: Long): LongArray?

    /** Decodes the next frame into [bitmap]: 1 = a frame (pts and duration in µs in [values]), 0 = end, else an error. */
    @JvmStatic
    external fun nativeDecodeNext(handle: Long, bitmap: Bitmap, values: LongArray): Int

    @JvmStatic
    external fun nativeSeek(handle: Long, timestampUs: Long): Boolean

    @JvmStatic
    external fun nativeLastError(handle: Long): String

    @JvmStatic
    external fun nativeClose(handle: Long)
}
