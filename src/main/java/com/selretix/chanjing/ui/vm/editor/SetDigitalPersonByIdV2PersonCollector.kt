/*
 * Receives a digital person detail response and, if it is still current, stores the model in the
 * view model's per-scene flows. For the scene on screen, it also updates the audio ID, refreshes
 * the person and may apply the person's editor object. A response is dropped when its code is
 * nonzero, its data is null, or the request counter, workspace commit or target scene no longer
 * match the values given at construction. The person type decides which per-scene flow gets the
 * model, and the other flow is cleared so that only one of them holds a value.
 */
package com.selretix.chanjing.ui.vm.editor

import android.util.Log
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.entity.editor.customPersonTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class SetDigitalPersonByIdV2PersonCollector(
    private val viewModel: VideoEditorViewModel,
    private val targetPersonRequest: Long,
    private val targetWorkspaceCommit: Long,
    private val targetSceneIndex: Int,
    private val targetSceneKey: String,
    private val ref: Ref.ObjectRef<EditorDPModel>,
    private val scope: CoroutineScope,
    private val applyTrack: Boolean,
    private val applyPersonAudio: Boolean
) : FlowCollector<DataResponse<EditorDPModel>> {
    override suspend fun emit(value: DataResponse<EditorDPModel>) {
        val dp = value
        if (dp.code != 0) return
        val digitalPerson = dp.data ?: return
        val gen = viewModel.currentPersonRequest
        val sceneIdxFlow = viewModel.currentSceneIndex
        // Ignore stale responses from an outdated request or workspace state
        if (gen != targetPersonRequest) return
        if (viewModel.currentWorkspaceCommit != targetWorkspaceCommit) return
        if (!viewModel.isTargetSceneValid(targetSceneIndex, targetSceneKey)) return
        Log.d(
            "currentAudioMainId->:",
            "${digitalPerson.audioManId}:${digitalPerson.agencyStatus}"
        )
        val curSceneIndex =
            sceneIdxFlow.value
        // Only the scene being shown gets its audio ID changed; other scenes just have their
        // stored person replaced below.
        if (curSceneIndex == targetSceneIndex) {
            viewModel.currentAudioManId.value =
                digitalPerson.audioManId
        }
        ref.element = digitalPerson
        // For example, a model whose personType is in customPersonTypes ends with
        // customDigitalPersonFlow set to its converted item and digitalPersonFlow null.
        if (digitalPerson.personType in customPersonTypes) {
            viewModel.customDigitalPersonFlow(targetSceneIndex)
                .value =
                digitalPerson.toCustomDigitalPersonItem()
            viewModel.digitalPersonFlow(targetSceneIndex)
                .value = null
        } else {
            viewModel.customDigitalPersonFlow(targetSceneIndex)
                .value = null
            viewModel.digitalPersonFlow(targetSceneIndex)
                .value = digitalPerson
        }
        if (sceneIdxFlow.value == targetSceneIndex) {
            viewModel.refreshCurrentPerson()
        }
        val obj = digitalPerson.getPersonEditorObjModel(false)
        // Without an editor object, the flows set above keep the new person, but nothing is
        // applied to the track.
        if (obj == null) {
            LogPrinter.d("VideoEditorViewModel.setDigitalPersonById - 数字人没有形象: ${
                ref.element.name
            }")
            return
        }
        // The scene index is read again here instead of reusing curSceneIndex, so the check uses
        // the value at this point.
        if (applyTrack && sceneIdxFlow.value == targetSceneIndex) {
            viewModel.applyPersonEditorObj(obj, obj.fatherKey, applyPersonAudio)
        }
    }
}
