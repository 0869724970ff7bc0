/*
 * Downloads the cover image from one fixed remote address on the IO dispatcher, scales it so its
 * longer side is 300 px with the aspect ratio kept, and encodes it as PNG. Because the function
 * takes no arguments, every call fetches and processes the same image again. Any exception from
 * connecting, decoding, scaling or encoding is logged and turned into an empty array.
 */
package com.selretix.chanjing.manager.wx

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.ByteArrayOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "WXShareManager"

/**
 * **内部扩展：固定封面图 URL -> thumbData**
 *
 * 通过 URLConnection 拉取远程封面图，按比例缩放到长边 300px（保持宽高比），
 * 并输出为 PNG（无损）。
 *
 * @return `ByteArray`，失败时返回空数组。
 */
private suspend fun WXShareManager.getThumbData(
    ): ByteArray {
        return withContext(Dispatchers.IO) {
            try {
                // 创建网络连接获取图片
                val connection = URL("https://cdn.example/sub-module/static-file/5/8/5dd476faf3").openConnection().apply {
                    connectTimeout = 5000
                    readTimeout = 5000
                }
                val inputStream = connection.getInputStream()
                // use closes the network stream as soon as decoding ends, before any scaling
                // starts.
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

                // 获取原始图片尺寸
                val width = bitmap.width
                val height = bitmap.height
                // Width over height as a float; for example, 1200x800 gives 1.5.
                val aspectRatio = width.toFloat() / height.toFloat()

                // 设置目标尺寸（保持宽高比）
                val targetWidth: Int
                val targetHeight: Int
                // Landscape: 1200x800 becomes 300 by 300 / 1.5 = 200. Square and portrait images
                // take the else branch.
                if (width > height) {
                    targetWidth = 300
                    targetHeight = (300f / aspectRatio).toInt()
                } else {
                    targetHeight = 300
                    // Portrait 600x900 has ratio 0.667, giving 200x300; toInt truncates any
                    // fraction.
                    targetWidth = (300f * aspectRatio).toInt()
                }

                // 压缩图片
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
                bitmap.recycle()

                // 将压缩后的图片转换为字节数组
                val outputStream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                scaledBitmap.recycle()
                outputStream.toByteArray()
            } catch (e: Exception) {
                Log.e(TAG, "获取缩略图失败: ${e.message}", e)
                ByteArray(0)
            }
        }
    }
