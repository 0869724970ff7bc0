/*
 * Builds one horizontal strip image from a video file and caches it as a JPEG. generate checks the
 * cache first. On a miss, extractThumbnails samples six frames evenly across the duration, and
 * scaleBitmap center-crops each frame to one tile. createLongImage then lays the tiles left to
 * right, and saveImage writes the result. Errors come back as Result.failure instead of being
 * thrown to the caller.
 */
package com.selretix.component.dh.v.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import com.selretix.lib_base.util.ext.dpToPx
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoThumbnailGenerator(private val context: Context) {

    companion object {
        private const val THUMBNAIL_COUNT = 6
        private const val THUMBNAIL_MARGIN = 0
        private const val IMAGE_QUALITY = 60

        suspend fun autoGenerate(context: Context, videoPath: String): Result<String> {
            val generator = VideoThumbnailGenerator(context)
            // Output width is the display width minus the pixel value of 108.dpToPx(). The height
            // of 44 is treated as dp by generate.
            val screenWidth = context.resources.displayMetrics.widthPixels - 108.dpToPx()
            val thumbnailHeight = 44
            return generator.generate(videoPath, screenWidth, thumbnailHeight)
        }
    }

    /**
     * 生成视频封面长图
     *
     * @param videoPath 视频文件路径
     * @param screenWidth 输出长图宽度（px）
     * @param thumbnailHeightDp 缩略图高度（dp）
     * @return 生成的长图文件路径，失败时返回包含异常的 Result
     */
    suspend fun generate(
        videoPath: String,
        screenWidth: Int,
        thumbnailHeightDp: Int
    ): Result<String> = withContext(Dispatchers.IO) {
        try {

            val videoFile = File(videoPath)
            if (!videoFile.exists()) {
                return@withContext Result.failure(IllegalArgumentException("视频文件不存在"))
            }

            val cacheDir = File(context.cacheDir, "thumbnails")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            // The name is keyed on the file name plus the hash of the absolute path. A video
            // replaced at the same path therefore keeps getting the strip already cached for it.
            val outputPath = File(cacheDir, "thumbnail_${videoFile.name}_${videoFile.absolutePath.hashCode()}.jpg").absolutePath

            // 尝试读取已有的封面图
            if (File(outputPath).exists()) {
                return@withContext Result.success(outputPath)
            }

            // For example, 44 dp at density 3.0 gives 132 px.
            val thumbHeightPx = (thumbnailHeightDp * context.resources.displayMetrics.density).toInt()
            // Integer division, so a width of 1000 gives 166 px tiles. Six tiles cover 996 px and
            // leave 4 px transparent on the right.
            val thumbWidthPx = screenWidth / THUMBNAIL_COUNT

            val thumbnails = extractThumbnails(videoPath, thumbWidthPx, thumbHeightPx)

            if (thumbnails.isEmpty()) {
                return@withContext Result.failure(IllegalStateException("未能提取视频帧"))
            }

            val longImage = createLongImage(thumbnails, screenWidth, thumbHeightPx)
                ?: return@withContext Result.failure(IllegalStateException("创建长图失败"))

            // saveImage throws on failure, and the catch below turns that into Result.failure.
            saveImage(longImage, outputPath)

            thumbnails.forEach { it.recycle() }
            longImage.recycle()

            Result.success(outputPath)

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 提取6个视频帧
     */
    private suspend fun extractThumbnails(
        videoPath: String,
        thumbWidth: Int,
        thumbHeight: Int
    ): List<Bitmap> = withContext(Dispatchers.IO) {
        val bitmaps = mutableListOf<Bitmap>()
        val retriever = MediaMetadataRetriever()

        try {
            retriever.setDataSource(videoPath)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L

            for (i in 0 until THUMBNAIL_COUNT) {
                // Times are evenly spaced and capped one second before the end. At 12000 ms they
                // are 0, 2000, …, 10000. At 3000 ms they are 0, 500, 1000, 1500, 2000, and 2000
                // again, because 2500 is capped.
                val timeMillis = (duration * i / THUMBNAIL_COUNT).coerceAtMost(duration - 1000)
                // getFrameAtTime takes microseconds, hence the ×1000. OPTION_CLOSEST asks for the
                // nearest frame rather than only a sync frame.
                val bitmap = retriever.getFrameAtTime(
                    timeMillis * 1000,
                    MediaMetadataRetriever.OPTION_CLOSEST
                )

                // Frames that come back null are skipped, so the list can hold fewer than six
                // tiles.
                if (bitmap != null) {
                    val scaledBitmap =  scaleBitmap(bitmap, thumbWidth, thumbHeight)
                    bitmaps.add(scaledBitmap)
                    bitmap.recycle()
                }
            }
        } finally {
            // The retriever is released even when setDataSource throws. That exception reaches the
            // catch in generate.
            retriever.release()
        }

        bitmaps
    }

    /**
     * 缩放图片
     */
    private fun scaleBitmap(source: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val sourceWidth = source.width
        val sourceHeight = source.height

        val scaleX = targetWidth.toFloat() / sourceWidth
        val scaleY = targetHeight.toFloat() / sourceHeight
        // Taking the larger factor makes the scaled frame cover the tile in both directions. For a
        // 1920×1080 frame into 166×132, the scale is about 0.122, giving 234×132.
        val scale = maxOf(scaleX, scaleY)

        val scaledWidth = (sourceWidth * scale).toInt()
        val scaledHeight = (sourceHeight * scale).toInt()
        val scaledBitmap = source.scale(scaledWidth, scaledHeight)

        // 居中裁剪
        val outputBitmap = createBitmap(targetWidth, targetHeight)
        val canvas = Canvas(outputBitmap)
        canvas.drawColor(Color.TRANSPARENT)

        // This is a tile-sized window centered in the scaled frame. In the 234×132 example it
        // spans x 34 to 200.
        val srcRect = Rect(
            ((scaledWidth - targetWidth) / 2f).toInt(),
            ((scaledHeight - targetHeight) / 2f).toInt(),
            ((scaledWidth + targetWidth) / 2f).toInt(),
            ((scaledHeight + targetHeight) / 2f).toInt()
        )
        canvas.drawBitmap(scaledBitmap, srcRect, RectF(0f, 0f, targetWidth.toFloat(), targetHeight.toFloat()), Paint())

        // Only the intermediate is recycled here. The caller recycles source.
        scaledBitmap.recycle()
        return outputBitmap
    }

    /**
     * 创建长图
     */
    private fun createLongImage(
        thumbnails: List<Bitmap>,
        outputWidth: Int,
        outputHeight: Int
    ): Bitmap? {
        if (thumbnails.isEmpty()) return null
        // The strip is one tile high and spans the full output width.
        val longImage = createBitmap(outputWidth, outputHeight)
        val canvas = Canvas(longImage)
        canvas.drawColor(Color.TRANSPARENT)

        var currentX = 0
        thumbnails.forEach { bitmap ->
            canvas.drawBitmap(bitmap, currentX.toFloat(), 0f, null)
            // Tiles sit edge to edge, each offset by the previous tile's width.
            currentX += bitmap.width
        }

        return longImage
    }

    /**
     * 保存图片
     */
    private fun saveImage(bitmap: Bitmap, path: String) {
        // Writing to a temp file and renaming means a partial JPEG never appears at path. generate
        // treats any file already at path as a finished cache hit.
        val tmpFile = File("$path.tmp")
        try {
            val ok = FileOutputStream(tmpFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, out)
            }
            // Failure covers two cases: compress reporting false, or the rename failing. The catch
            // deletes the temp file and rethrows.
            if (!ok || !tmpFile.renameTo(File(path))) {
                throw IllegalStateException("保存图片失败")
            }
        } catch (e: Exception) {
            tmpFile.delete()
            throw e
        }
    }
}
