/*
 * Handles each response of the project save, and does nothing if the workspace access check fails.
 * A nonzero code shows the message and ends generation. Code 0 stores the returned id and name,
 * sets the shared flag and clears the change mark. It then calls checkProjectRights and feeds its
 * responses to GenerateResultCollector.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectRightsCheckRequest
import com.selretix.chanjing.entity.editor.ProjectSaveV2Response
import com.selretix.chanjing.ext.net.VideoEditApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class SaveResultCollector(
    private val model: VideoEditorViewModel,
    private val saved: Ref.BooleanRef,
    private val snapshot: VideoEditorViewModel.WorkspaceAccessSnapshot,
    private val api: VideoEditApi
) : FlowCollector<DataResponse<ProjectSaveV2Response>> {
    override suspend fun emit(value: DataResponse<ProjectSaveV2Response>) {
        handleSaveResult(value)
    }

    private suspend fun handleSaveResult(response: DataResponse<ProjectSaveV2Response>) {
        val api = api
        with(model) {
            if (!checkWorkspaceAccess(snapshot, true)) return

            if (response.code != 0) {
                showError("保存失败：${response.msg}")
                finishGenerating()
                return
            }

            // 保存成功，记录project_id
            savedProjectId = response.data?.id ?: ""
            // A blank id, for example when data is null, is published as null rather than an empty
            // string.
            projectIdFlow.value = savedProjectId.takeIf { it.isNotBlank() }
            setProjectName(response.data?.name ?: "")
            // This is the BooleanRef created by GenerateClickedTask, so that task's flag also
            // shows the save succeeded.
            saved.element = true

            // 保存成功后，清除更改标记
            setHasChange(false)

            // 如果进行过保存，则继续生成流程
            if (!saved.element) return

            // 权益校验
            showProgress("正在校验会员权益...")
            // The rights request uses model.projectId, not savedProjectId.
            val request = ProjectRightsCheckRequest(model.projectId)
            projectRepository.checkProjectRights(
                request,
                snapshot.teamSession?.token
            ).collect(
                GenerateResultCollector(
                    model,
                    snapshot,
                    api
                )
            )
        }
    }
}
