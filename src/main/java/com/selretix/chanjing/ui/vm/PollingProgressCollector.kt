/*
 * Applies one progress-poll response to the digital human whose id is personId. Status 1 leaves
 * state untouched, so polling goes on. Status 2 swaps in the returned person, and any other status
 * copies that status onto the stored entry. In both of those cases, hasReadyDigitalHuman is
 * recomputed, the whole UI state is replaced, and the person's polling job is removed and
 * cancelled.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.clone.CustomDpProgressData
import kotlinx.coroutines.flow.FlowCollector

class PollingProgressCollector(
    private val model: HomeViewModel,
    private val personId: String,
) : FlowCollector<DataResponse<CustomDpProgressData>> {

    override suspend fun emit(value: DataResponse<CustomDpProgressData>) {
        val progressData = value.data
        if (value.code == 0 && progressData != null) {
            // 根据进度状态更新 UI 状态中对应的数字人
            when (progressData.status) {
                1 -> {// 继续轮询
                }

                2 -> {// 替换为最新的数字人信息，并停止轮询
                    // Works on a copy, so the list held by the current state is never modified in
                    // place.
                    val newDigitalHumanList = model.uiStateFlow.value.myDigitalHumans.toMutableList()
                    val indexOfFirst = newDigitalHumanList.indexOfFirst { it.id == personId }
                    val person = progressData.person
                    // If the person is gone from the list or no person came back, state stays as
                    // it was, but the job is still cancelled below.
                    if (indexOfFirst != -1 && person != null) {
                        newDigitalHumanList[indexOfFirst] = person
                        // Example: statuses [1, 3] after the swap give true, and [3, 3] give
                        // false.
                        val hasReadyDigitalHuman = newDigitalHumanList.any { it.status == 1 }
                        val newUiState = model.uiStateFlow.value.copy(myDigitalHumans = newDigitalHumanList, hasReadyDigitalHuman = hasReadyDigitalHuman)
                        model.uiStateFlow.value = newUiState
                    }
                    // remove returns null when no job is registered for personId, and then cancel
                    // is skipped.
                    model.pollingJobs.remove(personId)?.cancel()
                }

                else -> {// 其他状态：直接更新成对应状态，并停止轮询
                    val progressStatus = progressData.status
                    val newDigitalHumanList = model.uiStateFlow.value.myDigitalHumans.toMutableList()
                    val indexOfFirst = newDigitalHumanList.indexOfFirst { it.id == personId }
                    if (indexOfFirst != -1) {
                        // 将 DigitalHuman 的 status 更新为最新状态
                        val digitalHuman = newDigitalHumanList[indexOfFirst]
                        newDigitalHumanList[indexOfFirst] = digitalHuman.copy(status = progressStatus)
                        val hasReadyDigitalHuman = newDigitalHumanList.any { it.status == 1 }
                        val newUiState = model.uiStateFlow.value.copy(myDigitalHumans = newDigitalHumanList, hasReadyDigitalHuman = hasReadyDigitalHuman)
                        model.uiStateFlow.value = newUiState
                    }
                    model.pollingJobs.remove(personId)?.cancel()
                }
            }
        }
    }

}
