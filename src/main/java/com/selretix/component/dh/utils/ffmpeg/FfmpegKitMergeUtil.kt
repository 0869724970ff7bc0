package com.selretix.component.dh.utils.ffmpeg

import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

object FfmpegKitMergeUtil {


    /**
     * 提取视频文件中的音频轨道到独立的音频文件。
     *
     * 此函数不直接处理 FFmpeg 的回调，而是通过一个回调函数 [onResult] 返回操作结果。
     *
     * @param videoFile 输入的视频文件。
     * @param outputAudioFile 提取的音频文件保存的路径和名称。
     * @param onResult 当 FFmpeg 命令执行完成时被调用的回调函数。[Boolean] 如果成功则为 true。[String] 包含详细的成功或错误消息。
     */
    fun extractAudio(
        videoFile: File,
        outputAudioFile: File,
        onResult: (success: Boolean, message: String) -> Unit
    ) {
        // A missing input is reported at once, on the caller's thread, before any FFmpeg work
        // starts.
        if (!videoFile.exists()) {
            val error = "输入文件不存在"
            onResult(false, error)
            return
        }

        // 无论输出为 aac 还是 m4a，都重新编码为 AAC
        outputAudioFile.extension.equals("aac", ignoreCase = true)
        outputAudioFile.extension.equals("m4a", ignoreCase = true)

        // Always re-encodes to AAC at 128 kb/s, whatever the output extension is.
        val ffmpegParams = listOf("-acodec", "aac", "-b:a", "128k")

        // -y overwrites an existing output file, and -vn drops the video stream so only audio is
        // written.
        val ffmpegCommand =
            listOf("-y", "-i", "\"${videoFile.absolutePath}\"", "-vn") + ffmpegParams + "\"${outputAudioFile.absolutePath}\""
        val fullCommand = ffmpegCommand.joinToString(" ")

        // onResult is called from FFmpegKit's session callback, not from the caller's thread.
        FFmpegKit.executeAsync(fullCommand) { session ->
            val returnCode = session.returnCode
            val logs = session.allLogsAsString

            if (ReturnCode.isSuccess(returnCode)) {
                onResult(true, "✔ 音频成功提取到：${outputAudioFile.absolutePath}")
            } else {
                onResult(false, "✖ 音频提取失败:\n$logs")
            }
        }
    }

    /**
     * 格式化时长为 HH:MM:SS.ffffff（微秒）
     *
     * @param durationNs 纳秒值
     * @return 格式化后的字符串
     */
    private fun formatDuration(durationNs: Long): String {
        val totalSeconds = durationNs / 1_000_000_000 // 总秒数
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        val milliseconds = (durationNs % 1_000_000_000) / 1_000 // 剩余微秒
        // Example: 3_723_500_000_000 ns gives 01:02:03.500000, where the last field is
        // microseconds.
        return String.format("%02d:%02d:%02d.%06d", hours, minutes, seconds, milliseconds)
    }


    /**
     * 执行 FFmpeg 命令来切割音视频文件
     *
     * @param inputFile 输入文件路径
     * @param outFileName 切割输出文件路径
     * @param finalOutput 最终输出文件
     * @param startTimeMs 开始时间（毫秒）
     * @param endTimeMs 结束时间（毫秒）
     * @param keepOnlyAudio 是否只保留音频
     * @param onResult 结果回调
     */
    internal fun cutSegment(
        inputFile: File,
        outFileName: File,
        finalOutput: File,
        startTimeMs: Long,
        endTimeMs: Long,
        keepOnlyAudio: Boolean,
        onResult: (Boolean, String) -> Unit
    ) {
        // 切割完成后的处理：只保留音频时再从切割结果中提取音频
        val onCutResult: (Boolean, String) -> Unit = { success, message ->
            if (success && keepOnlyAudio) {
                // Extraction reads the cut file, so it only runs after a successful cut, and its
                // result replaces the cut's result.
                extractAudio(outFileName, finalOutput, onResult)
            } else {
                onResult(success, message)
            }
        }

        // A zero or negative range fails through onCutResult, which passes the failure straight to
        // onResult without extracting.
        val durationMs = endTimeMs - startTimeMs
        if (durationMs <= 0) {
            val msg = "Invalid duration: ${durationMs} ms"
            onCutResult.invoke(false, msg)
            return
        }

        // 关键步骤：将毫秒转换为 HH:MM:SS.ssssss 格式（纳秒精度）
        val startTimeFormatted = formatDuration(startTimeMs * 1_000_000)
        // Example: startTimeMs 1500 gives "00:00:01.500000", and a 2000 ms duration gives
        // "00:00:02.000000".
        val durationFormatted = formatDuration(durationMs * 1_000_000)

        // 使用格式化后的字符串传递给 FFmpeg 的 -ss 和 -t 参数
        val ffmpegCommand = listOf(
            "-y", // 覆盖输出文件
            "-ss", startTimeFormatted, // 开始时间
            "-i", "\"${inputFile.absolutePath}\"", // 输入文件
            "-t", durationFormatted, // 持续时间
            "-c", "copy", // 无损复制
            "\"${outFileName.absolutePath}\"" // 输出文件
        ).joinToString(" ")

        // Because -ss comes before -i, it seeks in the input, and -t counts from that point.
        FFmpegKit.executeAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode

            if (ReturnCode.isSuccess(returnCode)) {
                Log.d("FFmpegUtils", "FFmpeg 命令执行成功")
                onCutResult.invoke(true, "视频切割成功！")
            } else {
                val logs = session.allLogsAsString
                onCutResult.invoke(false, "视频切割失败:\n${logs}")
            }
        }
    }


    /**
     * Whether the file holds real audio (FFmpeg volumedetect); false when it is missing.
     */
    suspend fun hasAudioContent(file: File): Boolean = hasAudioContentSuspend(file)

    /**
     * 检测音频文件是否包含实际音频内容
     */
    private suspend fun hasAudioContentSuspend(audioFile: File): Boolean {
        // The continuation is resumed either right away when the file is missing, or by
        // AudioCheckCallback when FFmpeg finishes.
        return suspendCancellableCoroutine { continuation ->
            if (!audioFile.exists()) {
                Log.e("FFmpegUtils", "视频文件不存在: ${audioFile.absolutePath}")
                continuation.resume(false) // 在挂起点恢复
                return@suspendCancellableCoroutine // 返回，退出当前挂起上下文
            }

            // 使用 -vn 忽略视频轨道，使用 -af volumedetect 过滤器进行音频分析
            val volumeDetectCommand = "-i \"${audioFile.absolutePath}\" -vn -af volumedetect -f null -"

            Log.d("FFmpegUtils", "执行音频内容检测命令(suspend): $volumeDetectCommand")

            // 异步执行会立即返回，真正的工作在回调中完成
            val session = FFmpegKit.executeAsync(volumeDetectCommand, AudioCheckCallback(continuation))

            // 监听协程取消：当外部协程被取消时，取消 FFmpeg 任务
            continuation.invokeOnCancellation(AudioCheckCancelHandler(session))
        }
    }

    /**
     * 合并视频和音频轨道
     * @param videoFile 输入视频文件 (H.264 or H.265)
     * @param audioFile 输入音频文件 (AAC)
     * @param outputFile 输出合并文件
     * @param onResult 结果回调，参数为已完成的 FFmpeg 会话
     */
    private fun muxVideoAudio(
        videoFile: File, audioFile: File, outputFile: File,
        onResult: (FFmpegSession) -> Unit
    ) {
        // Video is stream-copied and audio is re-encoded to AAC. -strict experimental lets ffmpeg
        // use an encoder it marks experimental.
        val command =
            listOf(
                "-i", "\"${videoFile.absolutePath}\"",
                "-i", "\"${audioFile.absolutePath}\"",
                "-c:v", "copy",
                "-c:a", "aac",
                "-strict", "experimental",
                "\"${outputFile.absolutePath}\""
            ).joinToString(" ")

        FFmpegKit.executeAsync(command) { onResult(it) }
    }
}
