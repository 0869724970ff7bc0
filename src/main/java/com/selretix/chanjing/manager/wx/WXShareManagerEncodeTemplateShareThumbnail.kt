/*
 * Renders any Drawable into a bitmap on the IO dispatcher and returns the bytes that
 * compressThumbnail produces from it. The size is the drawable's intrinsic size, or its bounds
 * when there is no intrinsic size, and never less than 1 px. A BitmapDrawable's own bitmap is
 * reused or rescaled. Any other drawable is drawn onto a new canvas, with its bounds swapped out
 * for the draw and then restored.
 */
package com.selretix.chanjing.manager.wx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * **内部扩展：Drawable -> thumbData**
 *
 * 将 Drawable 渲染为 Bitmap，并压缩为 ByteArray 返回。
 *
 * @param drawable 任意 Drawable（Bitmap/矢量/Shape 等）
 *
 * @return 压缩后的缩略图 `ByteArray`；BitmapDrawable 的 bitmap 为空时抛出 IllegalArgumentException
 */
private suspend fun WXShareManager.encodeTemplateShareThumbnail(drawable: Drawable): ByteArray {
        // The work runs on Dispatchers.IO, so the caller only suspends until the bytes are ready.
        return withContext(Dispatchers.IO) {
            // 1) 获取正确的尺寸
            val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: drawable.bounds.width().coerceAtLeast(1)
            // A vector or shape with no intrinsic height reports -1, so the bounds are used; empty
            // bounds give 1, so createBitmap never gets 0.
            val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: drawable.bounds.height().coerceAtLeast(1)

            // 2) 安全地将 Drawable 转为 Bitmap
            val srcBmp: Bitmap = when (drawable) {
                is BitmapDrawable -> {
                    // The bitmap is reused only if it already matches the computed size; otherwise
                    // it is scaled with filtering.
                    drawable.bitmap?.let { bmp ->
                        if (width == bmp.width && height == bmp.height) {
                            bmp
                        } else {
                            // 按接口尺寸要求缩放
                            Bitmap.createScaledBitmap(bmp, width, height, true)
                        }
                    } ?: run {
                        // bitmap 为空时无法转换
                        throw IllegalArgumentException("bitmap is null")
                    }
                }
                else -> {
                    // 备份正确边界，用于 draw 后再恢复，避免副作用
                    val oldBounds = Rect(drawable.bounds)
                    // The new bitmap starts fully transparent, so any area the drawable leaves
                    // unpainted stays transparent.
                    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    // A drawable paints inside its bounds, so they must cover the whole bitmap.
                    drawable.setBounds(0, 0, width, height)
                    drawable.draw(Canvas(bmp))
                    // 恢复边界
                    drawable.setBounds(oldBounds)
                    bmp
                }
            }

            // 3) 复制为 ARGB_8888 的不可变 Bitmap
            val bmp = srcBmp.copy(Bitmap.Config.ARGB_8888, false)

            // 4) 返回压缩后的数据
            compressThumbnail(bmp)
        }
    }
