/*
 * Counts matting task results of 2 or 3 whose task id matches one of my digital humans,
 * incrementing the progress counter.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.manager.MattingResultManager
import kotlinx.coroutines.flow.update

internal suspend fun HomeFragmentNew.collectMattingTaskState() {
    //观察抠图任务状态，结果为2或3且属于我的数字人时计数加一
    MattingResultManager.taskState.collect { state ->
        val result = state.takeIf { it.result in arrayOf(2, 3) } ?: return@collect
        viewModel.uiState.value.myDigitalHumans.find { it.transparentTaskId == result.taskId }
            ?.let { item ->
                progressViewModel().counter.update { (it ?: 0) + 1 }
            }
    }
}
