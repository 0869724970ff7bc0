/*
 * Loads a digital person's details by ID and hands each response to a collector that updates the
 * editor's view model for one target scene. The ID prefix picks the source. Custom IDs go through
 * the custom repository, whose flow errors go to an error handler before collection, while all
 * other IDs go through the editor repository. The target request, workspace commit and scene
 * values are passed on so the collector can check each response against the view model's current
 * state. Any exception raised while collecting is logged and not rethrown.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorDPModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlin.jvm.internal.Ref

/**
 * The target values are compared later with the view model's live counters and scene, so each job
 * only affects the state it was created for.
 */
internal class SetDigitalPersonByIdV2Job(
    val personId: String,
    val viewModel: VideoEditorViewModel,
    val targetPersonRequest: Long,
    val targetWorkspaceCommit: Long,
    val targetSceneIndex: Int,
    val targetSceneKey: String,
    val matting: Boolean,
    val applyTrack: Boolean,
    val applyPersonAudio: Boolean
) {
    /**
     * Suspends until the chosen flow completes; the scope is passed only to the non-custom
     * collector.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // 判断是否为自定义数字人（以 C- 或 T- 开头）
            val isCustomPerson = personId.startsWith("C-") || personId.startsWith("T-")

            // For example, "C-12" and "T-5" take this branch, while "12" or "c-12" go to the
            // editor repository, since the prefix check is case-sensitive.
            if (isCustomPerson) {
                // 自定义数字人：通过 CustomDigitalPersonRepository 获取详情
                val ref = Ref.ObjectRef<EditorDPModel?>()
                viewModel.customDigitalPersonRepository.getCustomDigitalPersonDetail(personId)
                    .catch(SetDigitalPersonByIdV2ErrorHandler())
                    .collect(
                        SetDigitalPersonByIdV2CustomCollector(
                            viewModel = viewModel,
                            personId = personId,
                            targetPersonRequest = targetPersonRequest,
                            targetWorkspaceCommit = targetWorkspaceCommit,
                            targetSceneIndex = targetSceneIndex,
                            targetSceneKey = targetSceneKey,
                            ref = ref,
                            matting = matting,
                            applyTrack = applyTrack,
                            applyPersonAudio = applyPersonAudio
                        )
                    )
            } else {
                // 数字人：通过 EditorRepository 获取详情
                val ref = Ref.ObjectRef<EditorDPModel>()
                viewModel.editorRepository.getDigitalPersonDetail(personId).collect(
                    SetDigitalPersonByIdV2PersonCollector(
                        viewModel = viewModel,
                        targetPersonRequest = targetPersonRequest,
                        targetWorkspaceCommit = targetWorkspaceCommit,
                        targetSceneIndex = targetSceneIndex,
                        targetSceneKey = targetSceneKey,
                        ref = ref,
                        scope = scope,
                        applyTrack = applyTrack,
                        applyPersonAudio = applyPersonAudio
                    )
                )
            }
        } catch (e: Exception) {
            // Failures from either branch end here and are only logged, so the caller sees invoke
            // return normally.
            LogPrinter.d("VideoEditorViewModel.setDigitalPersonById - 设置数字人异常", e)
        }
    }
}
