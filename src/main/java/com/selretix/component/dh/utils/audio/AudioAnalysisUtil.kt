/*
 * Runs FFmpegKit commands and turns their log output into results: voice duration based on
 * detected silence, extraction of PCM audio, and loudness statistics from volumedetect. Each
 * public suspend function switches to Dispatchers.IO, checks that its input file exists, and
 * starts one FFmpeg session. It bridges that session's completion callback into a cancellable
 * coroutine, and cancels the session by id if the caller's coroutine is cancelled. Voice detection
 * starts a second FFmpeg run, getVideoDuration, from inside the first session's callback, then
 * subtracts the parsed silence from that total length. Loudness analysis parses the mean, max and
 * histogram lines from the log and reduces the histogram to one percentile dB value.
 */
package com.selretix.component.dh.utils.audio

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 音频分析工具类
 */
object AudioAnalysisUtil {

    /**
     * 支持的音频格式
     */
    val SUPPORTED_AUDIO_FORMATS = listOf(".mp3", ".wav")
    /**
     * 静音段信息
     */
    data class SilenceSegment(
        val startTime: Double,    // 静音开始时间（秒）
        val endTime: Double,      // 静音结束时间（秒）
        val duration: Double      // 静音持续时间（秒）
    )

    /**
     * 人声检测结果
     */
    data class VoiceDetectionResult(
        val hasVoice: Boolean,           // 有效人声时长是否达到最小时长
        val voiceDurationSeconds: Int,   // 有效人声时长（总时长 - 静音时长）
        val errorMessage: String? = null,
        val totalDurationSeconds: Int = 0,
        val silenceSegments: List<SilenceSegment> = emptyList()
    )


    /**
     * 检测视频人声时长
     * 有效人声时长 >= 10s 视为达标
     *
     * @param videoPath 视频文件路径
     * @return 人声检测结果
     */
    suspend fun detectVoiceDuration(videoPath: String): VoiceDetectionResult {
        // These are fixed locals, so every call uses the non-strict silencedetect command with a
        // -25 dB threshold and 1 s minimum silence, and needs 10 s of voice to pass.
        val useStrictMode = false
        val noiseThreshold = -25
        val minSilenceDuration = 1.0
        val minDurationSeconds = 10
        return withContext(Dispatchers.IO) {
            // The coroutine resumes from the FFmpeg callback. For a missing file it resumes at
            // once, before any session starts.
            suspendCancellableCoroutine { continuation ->
                val videoFile = File(videoPath)
                if (!videoFile.exists()) {
                    continuation.resume(
                        VoiceDetectionResult(
                            hasVoice = false,
                            voiceDurationSeconds = 0,
                            errorMessage = "视频文件不存在"
                        )
                    )
                    return@suspendCancellableCoroutine
                }

                // 使用 silencedetect 检测静音段
                // 严格模式：阈值提高 5dB（不超过 -15dB），并先滤掉 300Hz 以下的低频
                val command = if (useStrictMode) {
                    // With the fixed -25 dB threshold this gives -20 dB; the -15 dB cap only
                    // applies to thresholds above -20 dB.
                    val strictThreshold = minOf(noiseThreshold + 5, -15)
                    "-i \"$videoPath\" -vn -af \"highpass=f=300,silencedetect=noise=${strictThreshold}dB:d=$minSilenceDuration\" -f null -"
                } else {
                    "-i \"$videoPath\" -vn -af silencedetect=noise=${noiseThreshold}dB:d=$minSilenceDuration -f null -"
                }

                // -vn skips video and -f null - discards the decoded output, so only the
                // silencedetect lines in the session log are used.
                val session = FFmpegKit.executeAsync(command) { session ->
                    val output = session.allLogsAsString
                    val returnCode = session.returnCode

                    // 检查协程是否已取消
                    if (!continuation.isActive) {
                        Timber.d("detectVoiceDuration: 协程已取消，忽略结果")
                        return@executeAsync
                    }

                    if (ReturnCode.isSuccess(returnCode)) {
                        try {
                            // runBlocking is needed because parseSilenceDetectOutput is a suspend
                            // function that runs a second FFmpeg session, and this callback is not
                            // a coroutine. The callback thread waits until that session finishes.
                            runBlocking {
                                val result = parseSilenceDetectOutput(minDurationSeconds, output, videoPath)
                                // Checked again because cancellation can arrive while the duration
                                // probe is still running.
                                if (continuation.isActive) {
                                    continuation.resume(result)
                                }
                            }
                        } catch (e: Exception) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    VoiceDetectionResult(
                                        hasVoice = false,
                                        voiceDurationSeconds = 0,
                                        errorMessage = "解析失败: ${e.message}"
                                    )
                                )
                            }
                        }
                    } else {
                        Timber.e("人声检测失败: ${session.failStackTrace}")
                        if (continuation.isActive) {
                            continuation.resume(
                                VoiceDetectionResult(
                                    hasVoice = false,
                                    voiceDurationSeconds = 0,
                                    errorMessage = "检测失败: ${session.failStackTrace}"
                                )
                            )
                        }
                    }
                }

                // 监听协程取消事件，终止 FFmpeg 任务
                continuation.invokeOnCancellation {
                    Timber.d("detectVoiceDuration 被取消，终止 FFmpeg 任务")
                    // This is registered after executeAsync so that the session id exists. On
                    // cancellation the FFmpeg run is stopped, and the callback above then sees an
                    // inactive continuation and drops its result.
                    FFmpegKit.cancel(session.sessionId)
                }
            }
        }
    }

    /**
     * 提取视频音频到文件
     * - 输出 PCM 16 位、44100Hz、双声道
     *
     * @param videoPath 视频文件路径
     * @param outputAudioPath 输出音频文件路径
     * @return 是否成功
     */
    suspend fun extractVideoAudio(videoPath: String, outputAudioPath: String): Boolean =
        withContext(Dispatchers.IO) {
            // Resolves to true only when FFmpeg reports success and the output file exists with a
            // non-zero length. Any other outcome, including a missing input, resolves to false.
            suspendCancellableCoroutine { continuation ->
                val videoFile = File(videoPath)
                if (!videoFile.exists()) {
                    Timber.e("视频文件不存在: $videoPath")
                    continuation.resume(false)
                    return@suspendCancellableCoroutine
                }

                Timber.e("音频提取: $videoPath -> $outputAudioPath")

                val outputFile = File(outputAudioPath)
                // parentFile is null for a bare file name, and then no directory is created.
                outputFile.parentFile?.mkdirs()

                // -y overwrites an existing output, -vn drops video, and pcm_s16le at 44100 Hz
                // with 2 channels gives 16-bit stereo PCM. FFmpeg picks the container from the
                // output path's extension.
                val command =
                    "-y -i \"$videoPath\" -vn -acodec pcm_s16le -ar 44100 -ac 2 \"$outputAudioPath\""

                val session = FFmpegKit.executeAsync(command) { session ->
                    val returnCode = session.returnCode
                    // A success code alone is not enough; an absent or empty output file still
                    // yields false.
                    if (ReturnCode.isSuccess(returnCode) && outputFile.exists() && outputFile.length() > 0) {
                        continuation.resume(true)
                    } else {
                        Timber.e("音频提取失败: 返回码=$returnCode, ${session.failStackTrace}")
                        continuation.resume(false)
                    }
                }

                // 监听协程取消事件，终止 FFmpeg 任务
                continuation.invokeOnCancellation {
                    FFmpegKit.cancel(session.sessionId)
                }
            }
        }

    // 音频分析结果（使用 dB 值）
    data class AudioAnalysisResult(
        val meanDb: Double = 0.0,       // 平均音量 (dB)

        val maxDb: Double = 0.0,        // 最大音量 (dB)

        val percentile90Db: Double = 0.0, // 按直方图分布计算出的有效音量 (dB)

        val success: Boolean = false,   // 是否成功

        val errorMessage: String? = null // 错误信息
    )

    /**
     * 基于 volumedetect 直方图计算有效音量值
     *
     * 算法：
     * 1. 只保留满足 -key >= maxDb - 30 的直方图分量，并累加样本数。
     * 2. 目标样本数 = 样本总数 * percentile90Db / 100。
     * 3. 按 key 从大到小累加样本数，达到目标样本数时返回 -key。
     * 没有符合条件的分量时，返回 maxDb + (-30 - maxDb) * 0.7。
     *
     * @param histogram 直方图（key 为 dB 分量，value 为样本数）
     * @param maxDb 最大音量 (dB)
     * @param percentile90Db 累计样本所占的百分比（如 90、50）
     */
    fun calculateEffectiveAudioPercentile(
        histogram: LinkedHashMap<Int, Long>,
        maxDb: Double,
        percentile90Db: Double,
    ): Double {

        // 1. 筛选：只保留距最大值 30 dB 以内的直方图分量
        val filteredHistogram = LinkedHashMap<Int, Long>()
        /**
         * Counts only the samples in the kept buckets. The target in step 2 is a share of this
         * sum, not of n_samples.
         */
        var totalSamples = 0L

        for ((key, value) in histogram) {
            // Keys are non-negative, because the regex captures digits only. With maxDb = -2, only
            // keys up to 32 are kept.
            if (-key >= maxDb - 30.0) {
                filteredHistogram[key] = value
                totalSamples += value
            }
        }

        // 边界情况：没有符合条件的直方图分量
        if (filteredHistogram.isEmpty() || totalSamples == 0L) {
            // The fallback lies 70% of the way from maxDb down to -30 dB. For maxDb = -2: (-30 +
            // 2) * 0.7 - 2 = -21.6.
            return (-30.0 - maxDb) * 0.7 + maxDb
        }

        // 2. 计算目标样本数
        val targetSamples = (totalSamples * percentile90Db / 100.0).toLong()

        // 3. 按 key 从大到小遍历直方图，累加 count 直到达到 targetSamples
        var cumulativeSamples = 0L

        // 先将 Map 转换为 List 并按 key 降序排序
        val sortedEntries = filteredHistogram.toList()
            .sortedByDescending { it.first }

        /**
         * Take keys 5:100, 3:850 and 2:50 with a target of 900. Key 5 reaches 100 and key 3
         * reaches 950, so the result is -3.
         */
        for ((key, count) in sortedEntries) {
            // Keys are magnitudes below 0 dB, so key 3 stands for -3 dB. Sorting by key in
            // descending order therefore walks from the quietest kept bucket toward the loudest.
            // The target is truncated by toLong, so 3 samples at 50% give a target of 1.
            val effectivePercentile = -key.toDouble()
            cumulativeSamples += count

            // 当累计样本达到目标值时停止
            if (cumulativeSamples >= targetSamples) {
                // Returns the first bucket where the running sum reaches the target. A target of 0
                // returns the largest kept key, negated.
                return effectivePercentile
            }
        }


        /**
         * Reached only when the target exceeds the kept total, as with a percentage above 100. It
         * then returns the loudest kept bucket, which is the smallest key negated.
         */
        return -(filteredHistogram.keys.minOrNull() ?: 0).toDouble()
    }

    /**
     * 解析 volumedetect 输出，提取音量指标
     * @param allLogs FFmpeg 输出的所有日志
     * @param isVideoAudio 是否是视频音频（用于确定音频类型）
     * @return AudioAnalysisResult 分析结果
     */
    private fun parseVolumeStats(allLogs: String, isVideoAudio: Boolean): AudioAnalysisResult {
        // Any exception during parsing becomes a failed result instead of propagating into the
        // FFmpeg callback.
        return try {
            // 分析 volumedetect 输出获取基础音量数值
            // 匹配形如 mean_volume: -11.0 dB、max_volume: -2.0 dB 的输出
            val meanVolumeRegex = Regex("mean_volume:\\s*(-?\\d+(?:\\.\\d+)?)\\s*dB", RegexOption.IGNORE_CASE)
            val maxVolumeRegex = Regex("max_volume:\\s*(-?\\d+(?:\\.\\d+)?)\\s*dB", RegexOption.IGNORE_CASE)
            val nSamplesRegex = Regex("n_samples:\\s*(\\d+)", RegexOption.IGNORE_CASE)
            // Histogram keys are captured without a sign, so histogram_3db is stored as 3 and
            // later read as -3 dB. A later line with the same key overwrites the earlier count.
            val histogramRegex = Regex("histogram_(\\d+)db:\\s*(\\d+)", RegexOption.IGNORE_CASE)

            val meanMatch = meanVolumeRegex.find(allLogs)
            val maxMatch = maxVolumeRegex.find(allLogs)
            val nSamplesMatch = nSamplesRegex.find(allLogs)

            // A missing or unparsable value defaults to 0.0. That is why the check below treats
            // mean and max both being exactly 0.0 as having no data.
            val meanDb = meanMatch?.groupValues?.get(1)?.toDoubleOrNull() ?: 0.0
            val maxDb = maxMatch?.groupValues?.get(1)?.toDoubleOrNull() ?: 0.0
            val nSamplesStr = nSamplesMatch?.groupValues?.get(1)


            val histogram = LinkedHashMap<Int, Long>()

            for (match in histogramRegex.findAll(allLogs)) {
                val dbValue = match.groupValues[1].toIntOrNull(10)
                val count = match.groupValues[2].toLongOrNull()
                if (dbValue != null && count != null) {
                    histogram[dbValue] = count
                }
            }

            if (meanDb == 0.0 && maxDb == 0.0) {
                // 没有找到任何音量数据，尝试其他格式
                val volumeRegex = Regex("volume[:\\s]+(-?\\d+(?:\\.\\d+)?)\\s*dB", RegexOption.IGNORE_CASE)
                val volumeMatch = volumeRegex.find(allLogs)

                if (volumeMatch != null) {
                    val volume = volumeMatch.groupValues[1].toDoubleOrNull() ?: 0.0
                    return AudioAnalysisResult(
                        meanDb = volume,
                        maxDb = volume,
                        percentile90Db = volume,
                        success = true
                    )
                }

                return AudioAnalysisResult(
                    success = false,
                    errorMessage = "未找到有效的音量信息"
                )
            }

            // 使用新算法计算有效音频分位数
            // 音量动画比例：视频90%、音频50%
            val volumePercentage = if (isVideoAudio) 90.0 else 50.0

            val percentile90Db =
                if (histogram.isNotEmpty() && (nSamplesStr?.toLongOrNull() ?: 0L) > 0L) {
                    // 有效直方图数据，使用新算法计算
                    calculateEffectiveAudioPercentile(histogram, maxDb, volumePercentage)
                } else {
                    // 没有直方图数据时，在 meanDb 与 maxDb 之间按比例估算
                    meanDb + (maxDb - meanDb) * (volumePercentage / 100.0 * 0.8)
                }

            AudioAnalysisResult(
                meanDb = meanDb,
                maxDb = maxDb,
                percentile90Db = percentile90Db,
                success = true
            )
        } catch (e: Exception) {
            Timber.d("解析volumedetect输出失败", e)
            AudioAnalysisResult(
                success = false,
                errorMessage = e.message
            )
        }
    }

    /**
     * 分析音频统计信息（通过 volumedetect，不转换格式）
     *
     * @param audioPath 音频文件路径
     * @param isVideoAudio 是否是视频音频（用于确定音量动画比例）
     * @return 音频分析结果
     */
    suspend fun analyzeAudioStats(audioPath: String, isVideoAudio: Boolean): AudioAnalysisResult = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            val audioFile = File(audioPath)
            if (!audioFile.exists()) {
                continuation.resume(
                    AudioAnalysisResult(
                        success = false,
                        errorMessage = "音频文件不存在"
                    )
                )
                return@suspendCancellableCoroutine
            }

            // The input's audio passes through volumedetect and is thrown away by the null muxer.
            // The summary lines parsed later come from the session log.
            val command = "-i \"$audioPath\" -af volumedetect -f null -"

            val session = FFmpegKit.executeAsync(command) { session ->
                val allLogs = session.allLogsAsString
                val returnCode = session.returnCode

                // Success here only means FFmpeg finished. parseVolumeStats can still return
                // success = false when it finds no volume lines.
                if (ReturnCode.isSuccess(returnCode)) {
                    val result = parseVolumeStats(allLogs, isVideoAudio)
                    continuation.resume(result)
                } else {
                    Timber.e("音频分析失败: ${session.failStackTrace}")
                    continuation.resume(
                        AudioAnalysisResult(
                            success = false,
                            errorMessage = session.failStackTrace
                        )
                    )
                }
            }

            // 监听协程取消事件，终止 FFmpeg 任务
            continuation.invokeOnCancellation {
                FFmpegKit.cancel(session.sessionId)
            }
        }
    }

    /**
     * 音量调整结果（使用 dB 值）
     */
    data class VolumeAdjustment(
        val originalVolume: Float,     // 原始音量值
        val targetDb: Double,          // 目标 dB 值
        val adjustedVolume: Float      // 调整后的音量值
    )

    /**
     * 获取视频总时长（秒）
     *
     * @param videoPath 视频文件路径
     * @return 视频总时长（秒），失败返回 0
     */
    private suspend fun getVideoDuration(videoPath: String): Int = withContext(Dispatchers.IO) {
        /**
         * Decodes the whole input to the null muxer just to read the Duration line from the log.
         * The return code is not checked, so any run resolves to the parsed seconds, or to 0.
         */
        suspendCancellableCoroutine { continuation ->
            // 使用 ffmpeg 获取视频信息
            val command = "-i \"$videoPath\" -f null -"

            val session = FFmpegKit.executeAsync(command) { session ->
                val output = session.allLogsAsString

                // 解析 Duration 信息
                val durationRegex = Regex("Duration:\\s*(\\d{2}):(\\d{2}):(\\d{2})\\.(\\d{2})")
                val match = durationRegex.find(output)

                // Resumes only while active, so the result of a cancelled probe goes unused.
                if (continuation.isActive) {
                    if (match != null) {
                        val hours = match.groupValues[1].toInt()
                        val minutes = match.groupValues[2].toInt()
                        val seconds = match.groupValues[3].toInt()
                        val totalSeconds = hours * 3600 + minutes * 60 + seconds
                        continuation.resume(totalSeconds)
                    } else {
                        continuation.resume(0)
                    }
                }
            }

            // 监听协程取消事件，终止 FFmpeg 任务
            continuation.invokeOnCancellation {
                FFmpegKit.cancel(session.sessionId)
            }
        }
    }

    /**
     * 解析 silencedetect 输出
     */
    private suspend fun parseSilenceDetectOutput(
        minDurationSeconds: Int,  // 人声达标所需的最小时长（秒）
        output: String,
        videoPath: String  // 视频路径，用于获取总时长
    ): VoiceDetectionResult {
        try {
            // 先获取视频总时长
            val totalVideoDuration = getVideoDuration(videoPath)

            // 提取所有静音段
            val silenceSegments = parseSilenceSegments(output)

            // 有效人声时长 = 总视频时长 - 累加的静音时长
            val totalSilenceDuration = silenceSegments.sumOf { it.duration }
            // A zero total, from a failed probe or a clip under one second, forces the voice time
            // to 0. Example: a 30 s total with silences of 3.333 and 8.9 sums to 12.233, which is
            // truncated to 12. That leaves 18 s, which passes the 10 s mark.
            val voiceDuration = if (totalVideoDuration <= 0) {
                0
            } else {
                // 静音时长取整后再相减，结果不小于 0
                maxOf(0, totalVideoDuration - totalSilenceDuration.toInt())
            }

            // 人声达标 = 人声时长 >= minDurationSeconds
            val hasVoice = voiceDuration >= minDurationSeconds

            Timber.d("人声检测结果: 总时长=${totalVideoDuration}s, 有效人声=${voiceDuration}s, 静音段=${silenceSegments.size}个, 达标=$hasVoice")

            // errorMessage stays null on this path, which is how callers can tell a measured
            // result from a failure.
            return VoiceDetectionResult(
                hasVoice = hasVoice,
                voiceDurationSeconds = voiceDuration,
                totalDurationSeconds = totalVideoDuration,
                silenceSegments = silenceSegments
            )
        } catch (e: Exception) {
            Timber.d("解析 silencedetect 输出失败", e)
            return VoiceDetectionResult(
                hasVoice = false,
                voiceDurationSeconds = 0,
                errorMessage = "解析失败: ${e.message}"
            )
        }
    }

    /**
     * 从 FFmpeg silencedetect 输出中解析静音段
     * 输出格式示例:
     * [silencedetect @ 0x...] silence_start: 5.123
     * [silencedetect @ 0x...] silence_end: 8.456 | silence_duration: 3.333
     */
    private fun parseSilenceSegments(output: String): List<SilenceSegment> {
        val segments = mutableListOf<SilenceSegment>()
        // 使用 findAll 适应多行输出 + Double型结果
        val startRegex = Regex("silence_start:\\s*([\\d.]+)")
        // [\d.]+ has no minus sign. The duration is taken from FFmpeg's own silence_duration, not
        // computed as end minus start.
        val endRegex = Regex("silence_end:\\s*([\\d.]+)\\s*\\|\\s*silence_duration:\\s*([\\d.]+)")

        val stratLines = startRegex.findAll(output).toList()
        val endLines = endRegex.findAll(output).toList()

        // Start and end matches are paired by position up to the shorter count. A trailing
        // silence_start with no end, such as silence that runs to the end of the file, is dropped,
        // so that silence is not subtracted from the total.
        for (i in 0 until minOf(stratLines.size, endLines.size)) {
            // A value that does not parse as a Double, such as "1.2.3", skips only that pair; the
            // later pairs keep their positions.
            val start = stratLines[i].groupValues[1].toDoubleOrNull() ?: continue
            val end = endLines[i].groupValues[1].toDoubleOrNull() ?: continue
            val duration = endLines[i].groupValues[2].toDoubleOrNull() ?: continue

            segments.add(
                SilenceSegment(
                    startTime = start,
                    endTime = end,
                    duration = duration
                )
            )
        }

        return segments
    }

}
