/*
 * Turns a finished FFmpeg volumedetect session into a Boolean and resumes the waiting coroutine
 * with it. The logs are searched for max_volume first, and for mean_volume only when that is
 * absent. No match, an unparsable number or an exception all give false.
 */
package com.selretix.component.dh.utils.ffmpeg

import android.util.Log
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AudioCheckCallback(val continuation: CancellableContinuation<Boolean>) : FFmpegSessionCompleteCallback {
    override fun apply(session: FFmpegSession) {
        val returnCode: ReturnCode = session.returnCode
        val logs = session.allLogsAsString
        Log.d("FFmpegUtils", "音频内容检测(suspend) ReturnCode: ${returnCode}")

        var hasAudio = false
        try {
            // 1. 最大音量：适用于 volumedetect，检测是否有能量
            val maxVolumeMatch = Regex("max_volume: (-?\\d+(?:\\.\\d+)?) dB").find(logs)

            if (maxVolumeMatch != null) {
                val maxVolumeStr = maxVolumeMatch.groupValues[1]
                // An unparsable value gives null here, which makes hasAudio false below.
                val maxVolume = maxVolumeStr.toDoubleOrNull()
                Log.d("FFmpegUtils", "检测到最大音量: $maxVolume dB")
                // 阈值：大于 -60 dB 时认为包含真实声音
                hasAudio = maxVolume != null && maxVolume > -60.0
            } else {
                // 2. 平均音量：作为备用检查
                val meanMatch = Regex("mean_volume: (-?\\d+(?:\\.\\d+)?) dB").find(logs)
                if (meanMatch != null) {
                    val meanVolumeStr = meanMatch.groupValues[1]
                    val meanVolume = meanVolumeStr.toDoubleOrNull()
                    Log.d("FFmpegUtils", "检测到平均音量: $meanVolume dB")
                    // The fallback uses a looser threshold, so a mean of -65 dB still counts as
                    // sound.
                    hasAudio = meanVolume != null && meanVolume > -70.0
                } else {
                    hasAudio = false
                    Log.w("FFmpegUtils", "未能解析音量信息")
                }
            }
        } catch (e: Exception) {
            Log.e("FFmpegUtils", "分析音量输出时出错: ${e.message}")
            hasAudio = false
        }

        Log.d("FFmpegUtils", "检测到音频内容(suspend): $hasAudio")
        // 使用 CancellableContinuation 的标准方法恢复协程
        if (continuation.isActive) { // 检查是否仍在活动状态，防止重复恢复
            continuation.resume(hasAudio)
        }
    }
}
