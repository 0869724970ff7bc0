/*
 * Reacts to the shared matting state for the pending session held in NetClient. On success, it
 * applies the pending background only when the reported scene and person match the session, the
 * active scene and person still match it, and that person has videoMatting enabled. The session is
 * then cleared whether or not the background was applied. On failure, the session is cleared only
 * if the scene and person match. Idle and Running are ignored.
 */
package com.selretix.chanjing.ui.vm.editor

import kotlinx.coroutines.flow.FlowCollector

/** 抠图状态机流的结果收集器，消化成功后的换背结果，并清理匹配的待处理抠图会话。 */
internal class MattingResultCollector(
    private val model: BackgroundViewModel,
) : FlowCollector<VideoEditorViewModel.MattingOperationState> {

    override suspend fun emit(value: VideoEditorViewModel.MattingOperationState) {
        // When no session is pending, every state is ignored.
        val pollingData = model.NetClient ?: return
        when (value) {
            is VideoEditorViewModel.MattingOperationState.Succeeded -> {
                val activeScene = model.videoEditorViewModel.getScene()
                val activePerson = activeScene?.personObj
                val shouldApplyBackground =
                    value.sceneKey == pollingData.sceneKey &&
                        value.personId == pollingData.personId &&
                        activeScene?.key == pollingData.sceneKey &&
                        activePerson?.id == pollingData.personId &&
                        activePerson?.videoMatting == true
                if (shouldApplyBackground) {
                    model.applyBackground(pollingData.background)
                }
                // Clearing here even when nothing was applied means a later success returns early
                // instead of applying this background.
                model.NetClient = null
            }
            is VideoEditorViewModel.MattingOperationState.Failed -> {
                if (value.sceneKey == pollingData.sceneKey && value.personId == pollingData.personId) {
                    model.NetClient = null
                }
            }
            VideoEditorViewModel.MattingOperationState.Idle,
            is VideoEditorViewModel.MattingOperationState.Running -> Unit
        }
    }
}
