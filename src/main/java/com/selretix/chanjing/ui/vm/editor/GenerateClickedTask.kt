/*
 * Starts video generation from the editor. After three gate checks it rewrites the current
 * workspace in place and saves it as a non-draft project with bGenerate set. Each save response
 * goes to SaveResultCollector, which carries on the chain with the same model, snapshot and api. A
 * BooleanRef created here is shared with that collector.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.ProjectSaveV2Request
import com.selretix.chanjing.ext.net.VideoEditApi
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import unnamed.CommonUtils

internal class GenerateClickedTask(
    private val model: VideoEditorViewModel,
    private val targetWorkspace: VideoEditorViewModel.WorkspaceAccessSnapshot,
    private val api: VideoEditApi
) {
    suspend fun run() {
        try {
            // The checks run in this order, and any false result returns before the workspace is
            // changed or progress is shown.
            if (!model.checkWorkspaceAccess(targetWorkspace, true)) return
            if (!model.canGenerate()) return
            if (!model.canSave()) return

            // 把所有scene的audio类型改为tts
            model.workspace.value?.scene?.forEach { scene ->
                scene.audio = scene.audio.copy(ttsType = "tts")
            }
            // 把workspace的app改为true
            model.workspace.value?.app = true

            // 如果worksapce的dpSource为team，那么workspace的dpSource为team，否则为person
            model.workspace.value?.dpSource =
                if (model.workspace.value?.dpSource == "team") "team" else "person"

            // 保存

            model.showProgress("提交生成任务中...")
            // The changes above are made before prepareWorkspace, so the saved copy has tts audio
            // and app set to true, and any dpSource other than "team", null included, becomes
            // "person".
            val workspace = model.prepareWorkspace(model.workspace.value)
            val saved = Ref.BooleanRef()
            model.projectRepository.saveProject(
                ProjectSaveV2Request(
                    draft = false,
                    projectId = model.projectId,
                    projectName = model.projectName.takeIf { it.isNotEmpty() },
                    type = 0,
                    sceneSource = model.buildSceneSource(),
                    workspace = workspace,
                    bGenerate = true
                ),
                targetWorkspace.teamSession?.token
            ).collect(
                SaveResultCollector(
                    model,
                    saved,
                    targetWorkspace,
                    api
                )
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // failed generation.
            if (e is CancellationException) throw e
            // If this check fails, the task returns with no error text and no finishGenerating
            // call.
            if (!model.checkWorkspaceAccess(targetWorkspace, true)) return
            CommonUtils.setModelText("生成视频失败：", e.message, model)
            LogPrinter.logWarning(
                "VideoEditorViewModel.onGenerateClicked - Failed to generate video",
                e
            )
            model.finishGenerating()
        }
    }
}
