/*
 * Downloads a video preview image on the IO dispatcher and crops it by orientation. A vertical
 * image is trimmed on all four sides and scaled to 200 px wide; any other direction is
 * center-cropped to 5:4 and scaled to 200x160. The result is then JPEG-encoded at falling quality
 * to get under 60 KB. The whole response is read into memory first, so an empty body is caught
 * before decoding. A crop error yields null. The inner finally closes the stream and recycles the
 * original, and the outer catch turns any remaining exception into an empty array.
 */
package com.selretix.chanjing.manager.wx

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "WXShareManager"

/**
 * **内部扩展：视频预览图 URL -> thumbData**
 *
 * - 竖向：去掉左右各 5%、顶部 1/7 和底部 5/12 后裁剪，宽缩放到 200px 并保持比例
 * - 横向：按 5:4 居中裁剪，缩放到 200x160
 * - JPEG 质量从 80 逐步下降，直到不超过 60KB
 *
 * @param previewUrl
 * - 预览图直链 URL
 *
 * @param direction
 * - "vertical" / "horizontal"
 *
 * @return `ByteArray`（失败时返回空数组）
 */
private suspend fun WXShareManager.getVideoThumbData(
        previewUrl: String,
        direction: String
    ): ByteArray {
        return withContext(Dispatchers.IO) {
            try {
                Log.d(TAG, "开始处理视频预览图:")
                Log.d(TAG, "预览图URL: $previewUrl")
                Log.d(TAG, "视频方向: $direction")

                // Only an empty string is rejected here; a malformed URL makes URL() throw, and
                // the outer catch handles it.
                if (previewUrl.isEmpty()) {
                    Log.e(TAG, "预览图URL为空")
                    return@withContext ByteArray(0)
                }

                // 创建网络连接获取图片
                val connection = URL(previewUrl).openConnection().apply {
                    connectTimeout = 5000
                    readTimeout = 5000
                }
                // These are declared outside the inner try so that its finally block can close and
                // recycle them.
                var inputStream: InputStream? = null
                var bitmap: Bitmap? = null
                try {
                    inputStream = connection.getInputStream()
                    // Reads the whole response into memory, so its size can be logged and checked
                    // before decoding.
                    val imageBytes = inputStream.readBytes()

                    Log.d(TAG, "读取到的图片数据大小: ${imageBytes.size} bytes")
                    if (imageBytes.isEmpty()) {
                        Log.e(TAG, "未能读取到图片数据")
                        return@withContext ByteArray(0)
                    }

                    // decodeByteArray returns null for bytes it cannot decode; the return below
                    // still runs the finally block.
                    bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                        ?: run {
                            Log.e(TAG, "图片解码失败")
                            return@withContext ByteArray(0)
                        }

                    Log.d(TAG, "原始图片尺寸: ${bitmap.width}x${bitmap.height}")

                    val croppedBitmap: Bitmap? = try {
                        if (direction == "vertical") {
                            Log.d(TAG, "处理竖向视频预览图")
                            // Despite its name, this value is the side margin, 5% of the width on
                            // each side. Example 1080x1920: margin 54, so cropWidth is 972.
                            val cropHeight = (bitmap.width * 0.05f).toInt() // 预留5%的边距
                            // 1920 / 7 = 274.28, which truncates to 274.
                            val cropTop = (bitmap.height * (1f / 7f)).toInt() // 从图片顶部向下移动1/7
                            val cropWidth = bitmap.width - (2 * cropHeight)
                            // 1920 × 5/12 = 800, so the kept height is 1920 - 274 - 800 = 846,
                            // starting at y = 274.
                            val cropHeightFinal = bitmap.height - cropTop - (bitmap.height * (5f / 12f)).toInt() // 底部去掉 5/12

                            Bitmap.createBitmap(
                                bitmap,
                                cropHeight,
                                cropTop,
                                cropWidth,
                                cropHeightFinal
                            ).let { cropped ->
                                val targetWidth = 200
                                // The height keeps the crop's ratio: 846 / 972 × 200 = 174.07,
                                // which gives 200x174.
                                val targetHeight = (cropHeightFinal.toFloat() / cropWidth * targetWidth).toInt()
                                Bitmap.createScaledBitmap(cropped, targetWidth, targetHeight, true)
                            }
                        } else {
                            Log.d(TAG, "处理横向视频预览图")
                            // 5:4 matches the 200x160 output, so the final scale does not distort
                            // the image.
                            val horizontalAspectRatio = 5f / 4f
                            val originalWidth = bitmap.width
                            val originalHeight = bitmap.height
                            val currentRatio = originalWidth.toFloat() / originalHeight.toFloat()
                            val cropWidth: Int
                            val cropHeight: Int
                            val xOffset: Int
                            val yOffset: Int

                            // Wider than 5:4: keep the full height and center the width. Example
                            // 1920x1080: ratio 1.78, cropWidth 1350, xOffset 285.
                            if (currentRatio > horizontalAspectRatio) {
                                cropHeight = originalHeight
                                cropWidth = (originalHeight * horizontalAspectRatio).toInt()
                                xOffset = (originalWidth - cropWidth) / 2
                                yOffset = 0
                            } else {
                                // As wide as 5:4 or narrower: keep the full width and center the
                                // height. Example 1000x1000: cropHeight 800, yOffset 100.
                                cropWidth = originalWidth
                                cropHeight = (originalWidth / horizontalAspectRatio).toInt()
                                xOffset = 0
                                yOffset = (originalHeight - cropHeight) / 2
                            }

                            Bitmap.createBitmap(
                                bitmap,
                                xOffset,
                                yOffset,
                                cropWidth,
                                cropHeight
                            ).let { cropped ->
                                Bitmap.createScaledBitmap(cropped, 200, 160, true)
                            }
                        }
                    } catch (e: Exception) {
                        // createBitmap throws if the rectangle has zero size or goes past the
                        // source; that failure becomes null here and then an empty result.
                        Log.e(TAG, "裁剪图片失败: ${e.message}")
                        null
                    }

                    if (croppedBitmap == null) {
                        Log.e(TAG, "缩略图处理失败")
                        return@withContext ByteArray(0)
                    }

                    Log.d(TAG, "处理后图片尺寸: ${croppedBitmap.width}x${croppedBitmap.height}")

                    // 将压缩后的图片转换为字节数组
                    val outputStream = ByteArrayOutputStream()
                    var quality = 80
                    var resultBytes: ByteArray

                    // A do-while encodes at least once; reset drops the bytes of the previous
                    // attempt.
                    do {
                        outputStream.reset()
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                        resultBytes = outputStream.toByteArray()
                        Log.d(TAG, "压缩质量: $quality%, 大小: ${resultBytes.size} bytes")
                        // Attempts run at quality 80, 70, and so on down to 20. After the attempt
                        // at 20 the value drops to 10 and the loop stops, so the result can still
                        // be over 60 KB.
                        quality -= 10
                    } while (resultBytes.size > 60 * 1024 && quality > 10)

                    bitmap.recycle()
                    croppedBitmap.recycle()
                    outputStream.close()

                    Log.d(TAG, "最终缩略图大小: ${resultBytes.size} bytes")
                    // This becomes the block's value once the finally block has run.
                    resultBytes
                } finally {
                    // 无论成功与否都关闭输入流并回收原图
                    try {
                        // A failure to close is logged and swallowed, so it cannot replace the
                        // result or the exception already in flight.
                        inputStream?.close()
                    } catch (e: Exception) {
                        Log.e(TAG, "关闭输入流失败: ${e.message}")
                    }
                    bitmap?.recycle()
                }
            } catch (e: Exception) {
                // Covers URL parsing, connecting and reading, which all happen outside the inner
                // catch.
                Log.e(TAG, "处理预览图失败: ${e.message}")
                e.printStackTrace()
                ByteArray(0)
            }
        }
    }
