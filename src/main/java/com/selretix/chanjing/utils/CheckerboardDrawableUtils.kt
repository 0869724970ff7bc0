/*
 * Builds a tiled light-gray and white checkerboard drawable and checks whether a URL image has
 * transparent areas. The drawable is held only through a weak reference, so it is rebuilt whenever
 * it has been collected or its bitmap recycled. The transparency check loads the image with Glide
 * on the IO dispatcher, samples its pixels sparsely, and then releases the Glide target.
 */
package com.selretix.chanjing.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.utils.extension.dpToPxInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

object CheckerboardDrawableUtils {

    /**
     * Weak so the drawable can be garbage collected once no view uses it, after which the next
     * call builds a new one.
     */
    private var cachedDrawable: WeakReference<BitmapDrawable?> = WeakReference(null)

    fun getMCheckerboardDrawable(): BitmapDrawable {
        val cached = cachedDrawable.get()
        // A recycled bitmap can no longer be drawn, so it counts as a cache miss.
        if (cached != null && !cached.bitmap.isRecycled) {
            return cached
        }

        val context = App.instance
        val tileSize = 16.dpToPxInt() // 每个方格的像素大小
        val color1 = Color.LTGRAY // 浅灰色
        val color2 = Color.WHITE // 白色

        // 生成一个 2x2 的位图
        val bitmap = createBitmap(tileSize * 2, tileSize * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Cells where x + y is even, (0,0) and (1,1), get light gray, and (0,1) and (1,0) get
        // white, giving one checkerboard period.
        for (x in 0 until 2) {
            for (y in 0 until 2) {
                val paint = Paint()
                paint.color = if ((x + y) % 2 == 0) color1 else color2
                canvas.drawRect(
                    x * tileSize.toFloat(),
                    y * tileSize.toFloat(),
                    (x + 1) * tileSize.toFloat(),
                    (y + 1) * tileSize.toFloat(),
                    paint
                )
            }
        }

        val drawable = bitmap.toDrawable(context.resources)
        // Repeating on both axes makes the single 2x2 pattern fill whatever bounds the drawable is
        // given.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        cachedDrawable = WeakReference(drawable)
        return drawable

    }

    /**
     * Blocks on Glide's future, which is why it runs on Dispatchers.IO. It counts the sampled
     * columns that contain at least one non-opaque pixel and returns true once more than five do.
     * For a 100x100 image, columns 0, 10, …, 90 are sampled, so six of those ten must hit a
     * non-opaque pixel. Any exception while loading or scanning is caught and leaves the result
     * false.
     */
    suspend fun checkUrlImageHasTransparency(context: Context, imageUrl: String?): Boolean =
        withContext(Dispatchers.IO) {
            var hasTransparency = false
            var target: FutureTarget<Bitmap>? = null
            runCatching {
                val futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                target = futureTarget
                val bitmap: Bitmap? = futureTarget.get()

                // A bitmap without an alpha channel cannot be transparent, so the pixel scan is
                // skipped.
                if (bitmap != null && bitmap.hasAlpha()) {
                    val width = bitmap.width
                    val height = bitmap.height
                    val step = 10 // 每隔10像素采样

                    var transparentCount = 0
                    val maxTransparentCount = 5 // 超过该数量即视为含透明区域
                    for (x in 0 until width step step) {
                        for (y in 0 until height step step) {
                            val alpha = Color.alpha(bitmap.getPixel(x, y))
                            if (alpha != 255) {
                                transparentCount++
                                break // 找到一个非不透明像素，跳出内层循环
                            }
                        }
                        // Checked after each column so the scan stops as soon as the sixth column
                        // is counted.
                        if (transparentCount > maxTransparentCount) {
                            hasTransparency = true
                            break
                        }
                    }
                }
            }
            // Runs whether or not loading succeeded, so the bitmap goes back to Glide, and a
            // failure during cleanup cannot change the result.
            target?.let { runCatching { Glide.with(context).clear(it) } }
            hasTransparency
        }
}
