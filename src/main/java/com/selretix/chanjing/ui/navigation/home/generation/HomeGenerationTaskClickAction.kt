/*
 * Decides what tapping a generation task does. A task without an account is ignored, and a
 * completed task with no videos asks for a refresh. A completed project downloads its video, and a
 * project that is not completed opens in the editor as a copy. Any other task opens its template
 * through the actions holder.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import kotlinx.coroutines.launch

internal class HomeGenerationTaskClickAction(
    private val task: HomeGenerationTask,
    private val model: HomeViewModel,
    private val activity: androidx.fragment.app.FragmentActivity,
    private val loadingRp: LoadingEditVideoRp,
    private val actionsRp: HomeGenerationActionsRp,
) : () -> Unit {
    override fun invoke() {
            val store = HomeGenerationStore
            // When accountForTask gives null, the tap ends before any toast or marking.
            if (store.accountForTask(task) == null) return
            // Checked before the when, so a completed task with no video URLs gets this toast even
            // if it has a project.
            if (task.phase == HomeGenerationTask.Phase.COMPLETED && task.videoUrls.isEmpty()) {
                ToastUtil.showToast("作品同步中，请稍后重试")
                store.refresh()
                return
            }
            when {
                // The task is marked viewed for the current account before its video download
                // starts.
                task.project != null && task.phase == HomeGenerationTask.Phase.COMPLETED -> {
                    store.markViewed(task.id, store.currentAccount())
                    model.downloadProjectVideo(activity, VideoDraftProject(task.project), loadingRp)
                }

                // A project that is not completed opens in the editor with copy set, then the
                // sheet is hidden.
                task.project != null -> {
                    val launcher = VideoEditorLauncher.create()
                    launcher.setProjectId(task.project.id)
                    launcher.copy = true
                    launcher.start(activity)
                    store.setSheetVisible(false)
                }

                else -> {
                    // Viewing is marked before the busy check, so it is recorded even when the
                    // template request is skipped.
                    if (task.phase == HomeGenerationTask.Phase.COMPLETED) {
                        store.markViewed(task.id, store.currentAccount())
                    }
                    // 任一跳转请求处理中都必须锁住入口，避免重复请求。
                    if (actionsRp.mutableBusy.value) {
                        return
                    }
                    // Looked up again to get the account and its record; a record without a
                    // template ends the tap.
                    val (account, record) = store.accountForTask(task) ?: return
                    val template = record.template ?: return
                    // openTemplate sets busy and takes a new operationId before it launches, so a
                    // second tap and an older request's result are both dropped.
                    actionsRp.openTemplate(account, template, task)
                }
            }
    }
}
