/*
 * Runs a two-step flow for a template and a text, publishing each outcome through uiState. It
 * first checks the video parameters, and only when that check returns code 0 does it ask the
 * repository to generate the video. Generation ends in Success with the task id, or in Failed with
 * a message. Errors raised while collecting either flow end in Failed with a fixed message.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.entity.template.VideoGenerateData
import com.selretix.chanjing.entity.template.VideoParamCheckResponse
import com.selretix.chanjing.repo.template.TemplateRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WordDetectViewModel() : ViewModel() {
    private val templateRepository = TemplateRepository()

    private val _uiState = MutableLiveData<WordDetectState>()
    val uiState: LiveData<WordDetectState> = _uiState

    fun checkVideoParams(
        templateId: String,
        text: String
    ) {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                templateRepository.checkVideoParams(templateId, text)
                    .catch {
                        _uiState.value = WordDetectState.Failed("网络错误，请重试")
                    }
                    .collect { response ->
                        handleResponse(response, templateId, text)
                    }
            } catch (e: Exception) {
                _uiState.value = WordDetectState.Failed("网络错误，请重试")
            }
        }
    }

    /**
     * 处理验证响应
     */
    private suspend fun handleResponse(
        response: VideoParamCheckResponse,
        templateId: String,
        text: String
    ) {
        if (response.code != 0) {
            val msg = response.msg ?: "检测失败"
            // The data may be a string or a list, and any other type gives an empty detail. A list
            // such as [a, b] becomes "a，b" with a full-width comma.
            val detail = (response.data as? String).orEmpty()
            val msg2 = (response.data as? List<*>)?.joinToString("，").orEmpty()
            _uiState.value = WordDetectState.Failed(
                if (detail.isNotEmpty() || msg2.isNotEmpty()) {
                    msg + "：" + (detail + msg2)
                } else {
                    msg
                }
            )
            return
        }

        // This runs inside the check's collect, so generation happens only after a check with code
        // 0.
        templateRepository.generateVideo(templateId, text)
            .catch {
                _uiState.value = WordDetectState.Failed("生成视频失败，请重试")
            }.collect { videoResponse ->
                if (videoResponse.code == 0) {
                    _uiState.value =
                        WordDetectState.Success((videoResponse.data as VideoGenerateData).taskId)
                } else {
                    _uiState.value = WordDetectState.Failed(videoResponse.msg ?: "生成视频失败")
                }
            }
    }

}
