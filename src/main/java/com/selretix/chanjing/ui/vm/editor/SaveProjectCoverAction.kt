/*
 * Sends a manual (non-autosave) project save built from the current workspace through
 * saveProjectCover, and reports failures. run checks workspace access first, builds the request
 * from the view model's current state, and hands responses to SaveProjectCoverCollector. An
 * exception is logged and shown only if access still holds.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import unnamed.CommonUtils

/**
 * 保存项目封面动作，负责提交 saveProjectCover 请求并在失败时提示错误。
 */
private class SaveProjectCoverAction(
    private val viewModel: VideoEditorViewModel,
    private val targetWorkspace: VideoEditorViewModel.WorkspaceAccessSnapshot
) {
    suspend fun run() {
        if (!viewModel.ensureWorkspaceAccess(targetWorkspace, false)) {
            return
        }
        try {
            val projectId = viewModel.projectId
            // An empty project name is sent as null.
            val resolvedProjectName = viewModel.projectName.ifEmpty { null }
            // The base version is read at the moment the request is built.
            val baseVersion = viewModel.currentVersion()
            val request = com.selretix.chanjing.entity.editor.ProjectSaveV2Request(
                autoSave = false,
                pid = projectId,
                projectName = resolvedProjectName,
                duration = 0,
                baseVersion = baseVersion,
                videoEditorParam = viewModel.toWorkspaceModel(viewModel.workspace.value)
            )
            // The team session token is used for the request, and a null teamSession sends a null
            // token.
            viewModel.projectRepository.saveProjectCover(request, targetWorkspace.teamSession?.token)
                .collect(
                SaveProjectCoverCollector(viewModel, targetWorkspace)
            )
        } catch (e: Exception) {
            // 异常时再次确认工作区仍可访问
            if (!viewModel.ensureWorkspaceAccess(targetWorkspace, false)) return
            LogPrinter.e("VideoEditorViewModel.saveProject - Exception during save", e)
            CommonUtils.showErrorMessage("保存失败：", e.message, viewModel)
        }
    }
}
