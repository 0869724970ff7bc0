/*
 * Reads basic facts about a video file with Android's media APIs. extractVideoInfo fills a
 * VideoInfo with path, millisecond duration, rotation and display-oriented size, and
 * hasRawAudioTrack scans the container's tracks for uncompressed audio MIME types. Each call
 * creates its own native reader and releases it in finally, and both methods swallow failures,
 * returning null or false. AudioQualityResult is a plain value holder for audio check outcomes.
 */
package com.selretix.widget.trim.utils

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.util.Log

import com.selretix.widget.trim.data.VideoInfo

object VideoSliceUtils {
    @JvmStatic
    fun extractVideoInfo(path: String): VideoInfo?{
        // Released in finally on both success and failure, since it holds native resources.
        val mmr = MediaMetadataRetriever()
        val info = VideoInfo()
        //初始化一些字段
        try {
            mmr.setDataSource(path)
            info.videoPath = path
            //视频时长
            info.durationMs =
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                    ?: 0L
            // 宽
            val w: Int? =
                (mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))?.toIntOrNull(
                    radix = 10
                )
            // 高
            val h: Int? =
                (mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))?.toIntOrNull(
                    radix = 10
                )
            // 视频旋转角度
            val rotation: Int? =
                (mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))?.toIntOrNull()
            info.videoRotation = rotation?.toFloat() ?: 0F
            // For 90 or 270 degrees width and height are swapped, so a 1920x1080 stream rotated 90
            // yields width 1080 and height 1920; any other or missing rotation keeps them as read.
            if (rotation != 90 && rotation != 270) {
                info.width = w ?: 0
                info.height = h ?: 0
            } else {
                info.width = h ?: 0
                info.height = w ?: 0
            }
            //帧率 暂时写死
            info.frameRate = 30F

            return info
        } catch (e: Exception) {
            Log.e("getVideoInfo", "$e")
            e.printStackTrace()
        } finally {
            mmr.release()
        }
        return null
    }

    /**
     * 检查视频文件中是否包含原始音频（PCM）轨道
     */
    @JvmStatic
    fun hasRawAudioTrack(path: String): Boolean {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(path)
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                // Tracks with no MIME string are skipped.
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                // 打印所有 track 信息
                Log.d("VideoCheck", "Track $i format: $format")

                // Case-insensitive substring match, so "audio/raw" counts, and the first match
                // ends the scan.
                if (mime.contains("ipcm", ignoreCase = true)||mime.contains("raw", ignoreCase = true)) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false // 解析失败默认返回 false
        } finally {
            extractor.release()
        }
    }


    /**
     * 音频质量检测结果
     */
    data class AudioQualityResult(
        val hasAudio: Boolean,           // 是否有音频
        val duration: Long,              // 音频时长
        val hasNoise: Boolean,           // 是否包含噪音（杂音）
        val isValidDuration: Boolean,    // 时长是否有效
        val averageVolume: Float,        // 平均音量
        val noiseLevel: Float,           // 噪音水平
        val hasHumanVoice: Boolean       // 是否包含人声
    )
}
