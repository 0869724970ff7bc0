/*
 * Polls a repository once a second for one video-generation task and publishes each result as a
 * VideoGeneratingState through LiveData. Every round collects one response flow and maps its
 * status range to Progress, Success or Failed. The loop ends on a success or failure status, or
 * when an exception reaches the outer try. Separate calls run separate loops that share the one
 * LiveData.
 */
package com.selretix.chanjing.ui.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.repo.template.TemplateRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class VideoGeneratingViewModel : ViewModel() {
    private val templateRepository = TemplateRepository()

    /**
     * Assigned through value, which LiveData allows only on the main thread; viewModelScope
     * launches on the main dispatcher, so the collector and its catch block run there.
     */
    private val _progressState = MutableLiveData<VideoGeneratingState>()
    val progressState: LiveData<VideoGeneratingState> = _progressState

    fun startCheckProgress(taskId: String) {
        viewModelScope.launch {
            try {
                // 每秒轮询一次视频生成进度
                var finished = false
                // Only a status in 30..39 or 40..49 sets finished; an error, a failed response or
                // an unexpected status leaves it false, so polling goes on.
                while (!finished) {
                    // catch handles only errors raised while producing the flow; exceptions thrown
                    // in the collect block pass to the outer try.
                    templateRepository.checkVideoProgress(taskId).catch { e ->
                        if (e is CancellationException) {
                            Log.d("VideoGenerating", "Progress check cancelled normally")
                        } else {
                            Log.e("VideoGenerating", "Error checking video progress", e)
                            _progressState.value = VideoGeneratingState.Failed("获取进度失败，请重试")
                        }
                    }.collect { response ->
                        Log.d("VideoGenerating", "Received response: $response")

                        if (response.code != 0 || response.data == null) {
                            Log.w("VideoGenerating", "Failed response: ${response.msg}")
                            _progressState.value =
                                VideoGeneratingState.Failed(response.msg ?: "获\ufffd\ufffd\ufffd进度失败")
                            // Skips only this response; the loop keeps polling.
                            return@collect
                        }

                        val progressData = response.data

                        // For example, status 15 posts Progress, 35 posts Success and ends the
                        // loop, 45 posts Failed and ends it, and 50 is only logged.
                        when (progressData.status) {
                            in 10..29 -> {
                                Log.d("VideoGenerating", "Progress: ${progressData.progress}")
                                _progressState.value = VideoGeneratingState.Progress(
                                    progressData.progress.toFloat(), progressData.placateText
                                )
                            }

                            in 30..39 -> {
                                Log.d("VideoGenerating", "Video generation success")
                                finished = true
                                _progressState.value = VideoGeneratingState.Success(
                                    videoUrl = progressData.videoUrl, videoTitle = progressData.name
                                )
                            }

                            in 40..49 -> {
                                Log.d("VideoGenerating", "Video generation failed")
                                finished = true
                                _progressState.value = VideoGeneratingState.Failed("视频生成失败")
                            }

                            else -> {
                                Log.w("VideoGenerating", "Unexpected status: ${progressData.status}")
                            }
                        }
                    }
                    // Runs even after finished is set, so the loop exits one second after the
                    // final state is posted.
                    delay(1000)
                }
            } catch (e: Exception) {
                // Cancellation, such as when the ViewModel is cleared during delay, lands here and
                // posts no state.
                if (e is CancellationException) {
                    Log.d("VideoGenerating", "Progress check cancelled normally")
                } else {
                    Log.e("VideoGenerating", "Exception in progress check", e)
                    _progressState.value = VideoGeneratingState.Failed("网络错误，请重试")
                }
            }
        }
    }
}
