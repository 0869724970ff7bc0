/*
 * Downloads a sticker image over http or https and throws IllegalArgumentException if it is too
 * large, animated, incomplete or undecodable; it returns nothing on success. All work runs on
 * Dispatchers.IO. The body is read fully into memory under a byte cap. GIFs get size and frame
 * limits and every frame is decoded. APNG and animated WebP markers are rejected. Other images are
 * bounds-checked, rejected if ImageDecoder yields an animated drawable, and decoded once. The
 * constants at the end hold the limits.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import java.io.ByteArrayOutputStream
import java.net.URL
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifAnimationMetaData
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifError

internal suspend fun verifyOralStickerImage(url: String) {
    withContext(Dispatchers.IO) {
        val connection = URL(url).openConnection()
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        // The scheme is checked before getInputStream, so no data is read for other schemes.
        require(url.startsWith("https://") || url.startsWith("http://")) {
            "贴图地址不支持"
        }

        val bytes = connection.getInputStream().use { input ->
            ByteArrayOutputStream().let { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    // The check comes before the write, so a body of exactly 20 MiB passes, while
                    // one more read past that fails.
                    require(output.size() + read <= MAX_STICKER_IMAGE_BYTES) { "贴图文件过大" }
                    output.write(buffer, 0, read)
                }
                output.toByteArray()
            }
        }
        // The whole body is decoded as text; the contains checks below scan all of it, not just
        // the header.
        val prefix = String(bytes, Charsets.UTF_8)
        when {
            prefix.startsWith("GIF87a") || prefix.startsWith("GIF89a") -> {
                // A complete GIF ends with the ';' trailer byte.
                require(bytes.lastOrNull() == ';'.code.toByte()) { "贴图图片不完整" }
                val meta = GifAnimationMetaData(bytes)
                val pixelCount = meta.width.toLong() * meta.height
                require(pixelCount in 1..MAX_STICKER_IMAGE_PIXELS) { "贴图图片尺寸或帧数过大" }
                require(meta.numberOfFrames in 1..MAX_STICKER_GIF_FRAMES) { "贴图图片尺寸或帧数过大" }
                // For example, a 4,000 by 5,000 GIF has 20,000,000 pixels, so it may have at most
                // 10 frames under the 200,000,000 total.
                require(pixelCount * meta.numberOfFrames <= MAX_STICKER_GIF_TOTAL_PIXELS) { "贴图图片尺寸或帧数过大" }

                val gif = GifDrawable(bytes)
                try {
                    // Stopping the animation leaves frame decoding to the seeks below.
                    gif.stop()
                    repeat(meta.numberOfFrames) { frame ->
                        val bitmap = gif.seekToFrameAndGet(frame)
                        try {
                            // The decoder error is checked after every frame, and each bitmap is
                            // recycled whether or not the check passes.
                            require(gif.error == GifError.NO_ERROR) { "贴图图片无法解码" }
                        } finally {
                            bitmap.recycle()
                        }
                    }
                } finally {
                    gif.recycle()
                }
            }
            // && binds tighter than ||, so acTL anywhere matches alone, while RIFF also needs ANIM
            // or ANMF; still WebP falls through.
            prefix.contains("acTL") || prefix.startsWith("RIFF") &&
                (prefix.contains("ANIM") || prefix.contains("ANMF")) -> {
                throw IllegalArgumentException("暂不支持动态贴图")
            }
            else -> {
                val bounds = BitmapFactory.Options().apply {
                    // Only dimensions are read here; on failure outWidth stays -1, which the
                    // require below rejects.
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
                require(
                    bounds.outWidth > 0 &&
                        bounds.outHeight > 0 &&
                        bounds.outWidth.toLong() * bounds.outHeight <= MAX_STICKER_IMAGE_PIXELS,
                ) { "贴图图片无法读取或尺寸过大" }

                // ImageDecoder catches animated formats that the text markers missed.
                val source = ImageDecoder.createSource(ByteBuffer.wrap(bytes))
                val drawable = ImageDecoder.decodeDrawable(source)
                require(drawable !is AnimatedImageDrawable) { "暂不支持动态贴图" }
                // A null result means the data cannot be decoded; a decoded bitmap is recycled at
                // once, since only decodability matters.
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.recycle()
                    ?: throw IllegalArgumentException("贴图图片无法解码")
            }
        }
    }
}

/**
 * 20 MiB is 20,971,520 bytes.
 */
private const val MAX_STICKER_IMAGE_BYTES = 20L * 1024 * 1024
private const val MAX_STICKER_IMAGE_PIXELS = 40_000_000L
private const val MAX_STICKER_GIF_FRAMES = 1_000
private const val MAX_STICKER_GIF_TOTAL_PIXELS = 200_000_000L
