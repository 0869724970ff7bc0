/*
 * Renames a draft project. A purely local draft only waits briefly, refreshes the list and shows a
 * toast. Any other project shows a loading indicator and goes to the repository, and
 * RenameWorkCollector handles the result.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.LoadingManager
import com.selretix.chanjing.entity.project.VideoDraftProject
import kotlinx.coroutines.delay

suspend fun VideoAndDraftViewModel.renameWorkBody(
    project: VideoDraftProject,
    newName: String
) {
    if (project.onlyLocalDraft()) {
        delay(200)
        this.refresh(false)
        ToastUtil.showToast("操作成功")
        return
    }
    LoadingManager.getInstance().show()
    val flow = videoProjectRepository.renameProject(project.id, newName)
    flow.collect(RenameWorkCollector(project, this))
}
