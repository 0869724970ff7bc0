/*
 * Runs on the Default dispatcher and reports whether a bitmap has enough visible pixels, meaning
 * not transparent and not near-black, on an evenly sampled grid.
 */
package com.selretix.chanjing.ui.common.ext

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Bitmap.hasNonBlankFramePixels(): Boolean = withContext(Dispatchers.Default) {
    // A recycled or empty bitmap returns false without reading any pixels.
    if (isRecycled || width <= 0 || height <= 0) {
        return@withContext false
    }

    val sampleX = 12.coerceIn(1, width)
    val sampleY = 12.coerceIn(1, height)
    // A 12×12 grid gives 144 × 0.02 = 2.88, which truncates to 2, so two visible samples are
    // enough.
    val minVisiblePixelCount = (sampleX * sampleY * 0.02f).toInt().coerceAtLeast(1)
    var visiblePixelCount = 0

    for (sampleYIndex in 0 until sampleY) {
        // A single-row grid samples the middle; otherwise samples span row 0 through height-1
        // inclusive.
        val y = if (sampleY == 1) {
            height / 2
        } else {
            (height - 1) * sampleYIndex / (sampleY - 1)
        }
        for (sampleXIndex in 0 until sampleX) {
            val x = if (sampleX == 1) {
                width / 2
            } else {
                (width - 1) * sampleXIndex / (sampleX - 1)
            }
            val pixel = getPixel(x, y)
            val red = pixel shr 16 and 0xFF
            val green = pixel shr 8 and 0xFF
            val blue = pixel and 0xFF
            val alpha = pixel ushr 24 and 0xFF

            // Returns as soon as the threshold is met, skipping the remaining samples.
            if (alpha >= 8 && (red > 12 || green > 12 || blue > 12)) {
                visiblePixelCount++
                if (visiblePixelCount >= minVisiblePixelCount) {
                    return@withContext true
                }
            }
        }
    }

    false
}
