/*
 * Builds thumbnail bytes for a task's media on the IO dispatcher. Image URLs are downloaded and
 * decoded, and video URLs have a frame pulled by MediaMetadataRetriever; either bitmap then goes
 * to compressThumbnail. A blank url, a failed decode, a missing frame, an unknown mediaType or any
 * exception thrown in the block is logged and yields an empty array rather than an exception, so
 * callers must check for size 0.
 */
package com.selretix.chanjing.manager.wx

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.util.Log
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This tag is private to the file, so each sibling file declares its own copy.
 */
private const val TAG = "WXShareManager"

/**
 * 获取任务缩略图数据
 *
 * 根据不同的媒体类型获取适合的缩略图：
 * - 图片：下载原图并压缩
 * - 视频：截取第一帧画面并压缩
 * - 其他类型：返回空数组
 *
 * @param url  媒体资源的URL地址，不能为空
 * @param mediaType 媒体类型："image" / "video"
 * @return 返回获取到的缩略图字节数据，失败时返回空数组
 *
 */
suspend fun WXShareManager.getAppTaskThumbData(
        url: String,
        mediaType: String
    ): ByteArray {
        return withContext(Dispatchers.IO) {
            try {
                // 检查 URL 是否有效
                if (url.isBlank()) {
                    // isBlank also rejects strings made only of whitespace.
                    Log.e(TAG, "获取任务缩略图失败: url 为空")
                    return@withContext ByteArray(0)
                }

                // The match is exact and case-sensitive; "Image" or "VIDEO" falls into the else
                // branch.
                when (mediaType) {
                    "image" -> {
                        // 创建网络连接获取图片
                        val connection = URL(url).openConnection().apply {
                            // Connect and read each time out after 5000 ms; a timeout throws, and
                            // the outer catch returns an empty array.
                            connectTimeout = 5000
                            readTimeout = 5000
                        }
                        // use closes the stream whether decoding succeeds, returns null or throws.
                        connection.getInputStream().use { inputStream ->
                            BitmapFactory.decodeStream(inputStream)?.let { bitmap ->
                                // 压缩原始图片
                                return@use compressThumbnail(bitmap)
                            } ?: run {
                                Log.e(TAG, "获取任务缩略图失败: 图片解码失败")
                                ByteArray(0)
                            }
                        }
                    }
                    "video" -> {
                        // 使用 MediaMetadataRetriever 获取视频帧
                        val retriever = MediaMetadataRetriever()
                        try {
                            // The map argument carries no extra request headers.
                            retriever.setDataSource(url, HashMap())
                            // 获取第一帧
                            val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                            // OPTION_CLOSEST_SYNC returns the sync frame nearest to time 0; the
                            // result can be null.
                            bitmap?.let {
                                // 压缩视频帧图片
                                compressThumbnail(it)
                            } ?: run {
                                Log.e(TAG, "获取任务缩略图失败: 无法抓取视频帧")
                                ByteArray(0)
                            }
                        } catch (e: Exception) {
                            // This inner catch handles video errors before the outer handler, and
                            // the finally block below still releases the retriever.
                            Log.e(TAG, "获取视频缩略图失败: ${e.message}", e)
                            ByteArray(0)
                        } finally {
                            // Runs after a success, a null frame or an exception alike.
                            retriever.release()
                        }
                    }
                    else -> {
                        // An unknown type gets an empty array and a warning, which leaves the
                        // fallback image to the caller.
                        Log.w(TAG, "未知的 mediaType=${mediaType}, 使用默认缩略图")
                        ByteArray(0)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "获取任务缩略图失败: ${e.message}", e)
                ByteArray(0)
            }
        }
    }
