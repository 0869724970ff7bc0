package com.selretix.chanjing.ui.navigation.comfyui.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.inject

/**
 * 文本输入 VM
 */
class TextInputViewModel(val inputNode: InNode) : CommonVM() {

    private val controller: CommonController by inject(ControllerQualifier.FileUploadController.qualifier)

    internal val mutableText = MutableStateFlow("")
    val textState = mutableText.asStateFlow()

    val requestText = MutableStateFlow<UiState<String>>(UiState.Idle)

    /**
     * A non-positive sizeLimit falls back to 1500.
     */
    val maxLength = if (inputNode.sizeLimit > 0) inputNode.sizeLimit else 1500
    /**
     * Same key rule as buildSubmissionMedia: parent id first, else own id.
     */
    val nodeKey = inputNode.parentId ?: inputNode.id
    val showRandomButton = inputNode.tryValue.isNotEmpty()

    init {

        // Only text left unchanged for 1.5 s is checked, so typing does not send a remote check
        // per keystroke.
        textState
            .debounce(1500L)
            .onEach {
                // Cleared text resets to Idle without any check.
                if (it.isEmpty()) {
                    requestText.value = UiState.Idle
                } else {
                    requestText.value = UiState.Loading(data = it)
                    // Local rules run first; a failure skips the remote check.
                    validateTextInput(it)?.let { text ->
                        requestText.value = UiState.Error(it, text)
                        return@onEach
                    }
                    val request = CommonCheck.Request(
                        content = it
                    )
                    // Runs on Dispatchers.IO through the flowOn below.
                    val dto = controller.commonCheckWithAuth("text", request)
                    val data = dto.data
                    // A failed response, missing data or non-legal result is all reported as a
                    // violation.
                    if (dto.success && data != null && data.isLegal()) {
                        requestText.value = UiState.Success(it)
                    } else {
                        requestText.value = UiState.Error(it, "存在违规内容")
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .defCatch()
            .launchIn(viewModelScope)
    }

}
