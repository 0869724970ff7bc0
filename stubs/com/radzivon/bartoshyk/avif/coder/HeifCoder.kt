// Stand-in for the avif coder's HeifCoder (com.radzivon.bartoshyk.avif.coder, not served): decodes AVIF and
// HEIF images through the platform's BitmapFactory (HEIF from Android 9, AVIF from Android 12), at full
// size or scaled to a target size.
package com.radzivon.bartoshyk.avif.coder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * On a platform with no decoder for the format, both decode methods throw IllegalStateException.
 * The library decodes with its own native code instead. RGBA_1010102 becomes ARGB_8888 below
 * Android 13.
 */
class HeifCoder {

    fun decode(byteArray: ByteArray, preferredColorConfig: PreferredColorConfig = PreferredColorConfig.DEFAULT): Bitmap {
        val options = BitmapFactory.Options().apply { inPreferredConfig = bitmapConfig(preferredColorConfig) }
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
            ?: throw IllegalStateException("The platform could not decode this image")
    }

    /** Decodes scaled to [scaledWidth] x [scaledHeight] (0 leaves that side free) as [scaleMode] says. */
    fun decodeSampled(
        byteArray: ByteArray,
        scaledWidth: Int,
        scaledHeight: Int,
        preferredColorConfig: PreferredColorConfig = PreferredColorConfig.DEFAULT,
        scaleMode: ScaleMode = ScaleMode.FIT,
    ): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, bounds)
        val srcWidth = bounds.outWidth
        val srcHeight = bounds.outHeight
        if (srcWidth <= 0 || srcHeight <= 0) {
            throw IllegalStateException("The platform could not read this image's size")
        }
        val scaleX = if (scaledWidth > 0) scaledWidth.toFloat() / srcWidth else Float.NaN
        val scaleY = if (scaledHeight > 0) scaledHeight.toFloat() / srcHeight else Float.NaN
        val scale = when {
            scaleX.isNaN() && scaleY.isNaN() -> 1f
            scaleX.isNaN() -> scaleY
            scaleY.isNaN() -> scaleX
            scaleMode == ScaleMode.FILL -> max(scaleX, scaleY)
            else -> min(scaleX, scaleY)
        }
        var sampleSize = 1
        while (scale * sampleSize * 2 <= 1f) sampleSize *= 2
        val options = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            inPreferredConfig = bitmapConfig(preferredColorConfig)
        }
        val decoded = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
            ?: throw IllegalStateException("The platform could not decode this image")
        val width = (srcWidth * scale).roundToInt().coerceAtLeast(1)
        val height = (srcHeight * scale).roundToInt().coerceAtLeast(1)
        if (decoded.width == width && decoded.height == height) return decoded
        val scaled = Bitmap.createScaledBitmap(decoded, width, height, true)
        if (scaled !== decoded) decoded.recycle()
        return scaled
    }

    private fun bitmapConfig(config: PreferredColorConfig): Bitmap.Config = when (config) {
        PreferredColorConfig.RGB_565 -> Bitmap.Config.RGB_565
        PreferredColorConfig.RGBA_F16 -> Bitmap.Config.RGBA_F16
        PreferredColorConfig.HARDWARE -> Bitmap.Config.HARDWARE
        PreferredColorConfig.RGBA_1010102 ->
            if (Build.VERSION.SDK_INT >= 33) Bitmap.Config.RGBA_1010102 else Bitmap.Config.ARGB_8888
        PreferredColorConfig.DEFAULT, PreferredColorConfig.RGBA_8888 -> Bitmap.Config.ARGB_8888
    }
}
