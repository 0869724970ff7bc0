/*
 * Chooses black or white hex text colour by snapshotting a graphics layer and measuring the
 * central area of that image. initialOralTextColor captures the image, measures it off the main
 * thread and releases the bitmap. contrastColorOf maps the canvas onto the bitmap, reads the
 * pixels and compares contrast ratios.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextContrast
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCanvas
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

suspend fun initialOralTextColor(layer: GraphicsLayer, canvas: OralCanvas): String {
    val bitmap = layer.toImageBitmap()
    val contrast = try {
        withContext(Dispatchers.Default) {
            contrastColorOf(bitmap, canvas)
        }
    } finally {
        // Recycled in finally, so the bitmap is freed even if measuring throws.
        bitmap.asAndroidBitmap().recycle()
    }
    return contrast
}

// Picks black or white text by comparing the contrast ratios against the average
// relative luminance of the central area of the background.
private fun contrastColorOf(background: ImageBitmap, canvas: OralCanvas): String =
    background.run {
        require(width > 0 && height > 0 && canvas.width > 0 && canvas.height > 0)
        // This is the canvas width in bitmap pixels once the canvas is fitted inside. For example,
        // a 1080x1920 bitmap with a 540x960 canvas gives min(2, 2) × 540 = 1080.
        val scale = minOf(
            width.toFloat() / canvas.width,
            height.toFloat() / canvas.height,
        ) * canvas.width
        // Centred box with each side clamped to 1..bitmap size. With scale 1080 on a 1080x1920
        // bitmap it is 450×159 at left 315, top 880.
        val area = OralTextContrast.Area(
            left = (width - (scale * 0.4166667f).roundToInt()
                .coerceIn(1, width)) / 2,
            top = (height - (scale * 0.14678031f).roundToInt()
                .coerceIn(1, height)) / 2,
            width = (scale * 0.4166667f).roundToInt()
                .coerceIn(1, width),
            height = (scale * 0.14678031f).roundToInt()
                .coerceIn(1, height),
        )
        val pixels = IntArray(area.width * area.height).also {
            readPixels(it, area.left, area.top, area.width, area.height)
        }
        require(pixels.isNotEmpty())
        val luminance = pixels.fold(0.0) { sum, color ->
            val alpha = color ushr 24
            val r = ((color ushr 16) and 255) * alpha / 255
            val g = ((color ushr 8) and 255) * alpha / 255
            val b = (color and 255) * alpha / 255
            sum + (OralTextContrast.linearTable[r] * 0.2126 +
                OralTextContrast.linearTable[g] * 0.7152 +
                OralTextContrast.linearTable[b] * 0.0722)
        } / pixels.size + 0.05
        // luminance already includes +0.05, so this compares contrast with black against contrast
        // with white. A mean of 0.2 gives 5 versus 4.2, so black wins; ties also pick black.
        if (luminance / 0.05 >= 1.05 / luminance) "#000000" else "#FFFFFF"
    }
