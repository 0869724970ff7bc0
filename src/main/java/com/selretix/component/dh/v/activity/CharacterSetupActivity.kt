package com.selretix.component.dh.v.activity

import com.selretix.component.dh.utils.audio.AudioAnalysisUtil
import com.selretix.component.dh.utils.ffmpeg.FfmpegKitMergeUtil
import com.selretix.component.dh.v.opengl.BaseGLActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.io.File

class CharacterSetupActivity : BaseGLActivity() {

    private suspend fun startPlayVideo() {
        // 来源模式 5 且媒体为网络地址时不做音频检测
        val isPlayingRecordedVideo =
            sourceMode == 5 && (mediaSourceConfig.media.startsWith("http") || mediaSourceConfig.media.startsWith("https"))
        if (!isPlayingRecordedVideo) {
            // A stored result skips detection on later calls; timeout and failure leave it null,
            // so the next call detects again.
            if (ffmpegVoiceResult == null) {
                showLoading("数据正在处理中...")
        try {
                // A null result means the timeout fired; leaving this block cancels both async
                // checks.
                val combinedResult = withTimeoutOrNull(voiceDetectTimeoutMs) {
                        val file = File(mediaSourceConfig.media)
                        
                        // 并行检测两个任务
                        val voiceDetectionDeferred = async {
                    // A failure here yields null instead of failing the scope, so the sibling
                    // check is not cancelled.
                    try {
                                AudioAnalysisUtil.detectVoiceDuration(mediaSourceConfig.media)
                    } catch (e: Exception) {
                                Timber.d(e, "detectVoiceDuration 异常")
                        null
                    }
                }
                        
                        val hasAudioDeferred = async {
                            try {
                                // A failure is treated as having no audio track.
                                FfmpegKitMergeUtil.hasAudioContent(file)
                            } catch (e: Exception) {
                                Timber.d(e, "hasAudioContent 异常")
                                false
                            }
                        }
                        
                        // 等待两个任务完成
                        Pair(
                            voiceDetectionDeferred.await(),
                            hasAudioDeferred.await()
                        )
                }

                if (combinedResult != null) {
                    val (voiceResult, hasAudio) = combinedResult
                    // 处理并行检测结果
                    ffmpegVoiceResult = voiceResult
                    val originalResult = Gson().toJson(ffmpegVoiceResult)
                    android.util.Log.d("ffmpegVoiceResult", "并行检测完成:$originalResult, hasAudio=$hasAudio")
                    
                    // 视频包含有效人声的判断逻辑
                    val containsValidVoice = if (hasAudio) {
                        // 有音频轨道：检查人声时长
                        if (voiceResult != null && voiceResult.voiceDurationSeconds > 10f) {
                            Timber.i("视频包含有效人声：${voiceResult.voiceDurationSeconds}秒")
                            true
                        } else {
                            Timber.i("视频有音频但人声不足10秒")
                            false
                        }
                    } else {
                        Timber.i("视频不包含音频轨道")
                        false
                    }
                    
                    // 根据检测结果设置 hasAudio 字段
                    mediaSourceConfig.isHasAudio = containsValidVoice
                    
                    // 更新UI
            withContext(Dispatchers.Main) {
                        if (hasAudio) {
                            // ... 有音频轨道的处理逻辑
                        } else {
                            // ... 无音频轨道的处理逻辑
                        }
                    }
                    
                } else {
                    // 超时情况
                    Timber.w("音频检测超时（3分钟），使用默认值")
                    // Cleared so a later call retries detection.
                    ffmpegVoiceResult = null
                    
                    // 超时时将 hasAudio 设置为 false
                    mediaSourceConfig.isHasAudio = false
                    
                    withContext(Dispatchers.Main) {
                        // 置空或使用默认值
                    }
                }
    } catch (e: Exception) {
                // Reached by failures outside the per-task catches, such as the result logging.
                Timber.d(e, "音频检测异常")
                ffmpegVoiceResult = null
                
                // 异常时将 hasAudio 设置为 false
                mediaSourceConfig.isHasAudio = false

        withContext(Dispatchers.Main) {
                    // 置空或使用默认值
                }
            }
        } else {
            android.util.Log.d("ffmpegVoiceResult", "使用缓存结果:${Gson().toJson(ffmpegVoiceResult)}")

            withContext(Dispatchers.Main) {
                // ... 缓存结果的处理逻辑
            }

            // 读取最终的 hasAudio 值并刷新状态
            val finalAudioStatus = mediaSourceConfig.isHasAudio
            // Only the cached-result path refreshes state here.
            renderState()
        }
        }
    }
}
