// Stand-in for coil-transformations' BlurTransformation (com.commit451.coiltransformations, not served):
// a coil3 Transformation that scales the bitmap down by `sampling` and blurs it with a box blur of
// `radius` pixels (three passes, close to a Gaussian).
package com.commit451.coiltransformations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.roundToInt

class BlurTransformation @JvmOverloads constructor(
    @Suppress("unused") private val context: Context,
    private val radius: Float = DEFAULT_RADIUS,
    private val sampling: Float = DEFAULT_SAMPLING,
) : Transformation() {

    init {
        // Only a negative radius is refused here; the library also refuses radii above 25, the
        // limit of the RenderScript blur it uses.
        require(radius >= 0) { "radius must be >= 0." }
        require(sampling > 0) { "sampling must be > 0." }
    }

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = (input.width / sampling).roundToInt().coerceAtLeast(1)
        val height = (input.height / sampling).roundToInt().coerceAtLeast(1)
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(output).apply {
            scale(1 / sampling, 1 / sampling)
            drawBitmap(input, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        val r = radius.roundToInt()
        if (r > 0) {
            val pixels = IntArray(width * height)
            output.getPixels(pixels, 0, width, 0, 0, width, height)
            val scratch = IntArray(pixels.size)
            repeat(3) {
                boxBlur(pixels, scratch, width, height, r, horizontal = true)
                boxBlur(scratch, pixels, width, height, r, horizontal = false)
            }
            output.setPixels(pixels, 0, width, 0, 0, width, height)
        }
        return output
    }

    /** One running-sum box blur along rows (or columns) from [src] into [dst]. */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val window = 2 * r + 1
        for (line in 0 until lines) {
            fun index(i: Int): Int {
                val p = i.coerceIn(0, length - 1)
                return if (horizontal) line * width + p else p * width + line
            }
            var a = 0; var red = 0; var g = 0; var b = 0
            for (i in -r..r) {
                val c = src[index(i)]
                a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
            }
            for (i in 0 until length) {
                dst[index(i)] = ((a / window) shl 24) or ((red / window) shl 16) or ((g / window) shl 8) or (b / window)
                val out = src[index(i - r)]
                val inc = src[index(i + r + 1)]
                a += (inc ushr 24) - (out ushr 24)
                red += ((inc shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inc shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inc and 0xff) - (out and 0xff)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is BlurTransformation && radius == other.radius && sampling == other.sampling)

    override fun hashCode(): Int = 31 * radius.hashCode() + sampling.hashCode()

    override fun toString(): String = "BlurTransformation(radius=$radius, sampling=$sampling)"

    private companion object {
        const val DEFAULT_RADIUS = 10f
        const val DEFAULT_SAMPLING = 1f
    }
}
