/*
 * Checks whether an image is close to square, whether it is fetched over HTTP(S) or read from a
 * local path. It decodes only the bounds on the IO dispatcher and compares width and height
 * against a pixel tolerance.
 */
package com.selretix.chanjing.utils

import android.graphics.BitmapFactory
import java.net.URL
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 读取图片尺寸，判断是否为近似正方形，阈值可调
object ImageUtils {

    suspend fun isSquareImage(
        imageUrl: String,
        threshold: Int
    ): Boolean {
        val size = withContext(Dispatchers.IO) {
            // inJustDecodeBounds fills outWidth and outHeight without allocating a bitmap.
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            try {
                if (imageUrl.startsWith("http")) {
                    val url = URL(imageUrl)
                    url.openConnection().run {
                        connect()
                        getInputStream().use { input ->
                            BitmapFactory.decodeStream(input, null, opts)
                        }
                    }
                } else {
                    BitmapFactory.decodeFile(imageUrl, opts)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
            val w = opts.outWidth
            val h = opts.outHeight
            if (w > 0 && h > 0) Pair(w, h) else null
        }

        // An unreadable image counts as square. Example: 1080x1075 with threshold 10 gives a
        // difference of 5, which is within 10, so the result is true.
        if (size == null) return true
        val (w, h) = size
        return abs(w - h) <= threshold
    }
}
