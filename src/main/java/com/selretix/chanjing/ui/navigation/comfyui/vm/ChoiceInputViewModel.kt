/*
 * Holds the choice options of one input node and the value the user picked, each exposed as a
 * StateFlow. Options are computed once in init, and an empty option list becomes an Error state
 * carrying an empty data list. The selection changes only through selectValue, and a collector
 * tied to viewModelScope logs each change.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ChoiceInputViewModel(
    val inputNode: InNode
) : CommonVM() {

    private val mutableChoiceState: MutableStateFlow<UiState<List<InNode.ChoiceOption>>>
            = MutableStateFlow(UiState.Idle)

    val choiceState: StateFlow<UiState<List<InNode.ChoiceOption>>> = mutableChoiceState.asStateFlow()
    val type = inputNode.sourceType

    val nodeKey = inputNode.parentId ?: inputNode.id

    private val mutableSelectedValue = MutableStateFlow<String?>(null)
    val selectedValue = mutableSelectedValue.asStateFlow()

    init {

        selectedValue.onEach {
            Timber.i("choice options selectedValue each:$nodeKey $it")
        }.launchIn(viewModelScope)

        runCatching {
            // distinctBy keeps the first option for each value: values A, B, A become A, B.
            val options = inputNode.options
                .takeIf { it.isNotEmpty() }
                ?.distinctBy {
                    it.value
                } ?: throw IllegalStateException("暂无选项数据")
            options
        }
        .onSuccess { options ->
            Timber.i("choice options: $options")
            mutableChoiceState.value = UiState.Success(options)
        }
        .onFailure { error ->

            Timber.i("选项数据解析失败: ${error.message}")

            mutableChoiceState.value = UiState.Error(
                data = emptyList(),
                message = "选项数据解析失败: ${error.message}",
                exception = error
            )
        }
    }

    fun selectValue(value: String?) {
        // Only the length of the value is logged, not its text.
        Timber.i("choice options selectedValue: ${value?.length}")
        mutableSelectedValue.value = value
    }
}
