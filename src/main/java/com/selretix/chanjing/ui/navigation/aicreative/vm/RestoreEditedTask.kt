/*
 * Restores a stored task for editing or regeneration, reusing a linked preparation's snapshot when
 * one exists. After loading, it stops if the owner session is stale or history is not interactive.
 * Regeneration resumes the preparation when it carries an image-check failure and otherwise
 * submits a new generation. Plain editing logs an analytics event, applies the snapshot and
 * records the preparation and source task ids.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeViewSession
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeAnalytics
import java.util.concurrent.CancellationException
import timber.log.Timber

internal suspend fun AICreativeRp.restoreEditedTask(
    task: AigcTask,
    owner: CreativeViewSession,
    regenerate: Boolean
) {
    try {
        val linkedPreparation = repository.findPreparationBySourceTask(task.id)
        // 如果已有预处理关联到该任务，复用预处理结果而非重新解析
        val snapshot = linkedPreparation?.snapshot ?: repository.restoreTask(task, owner.account)
        // This check comes after the suspending load, so a session switch during the load discards
        // the result.
        if (!isSessionValid(owner) || !state.value.historyInteractive) {
            return
        }
        if (regenerate) {
            val check = linkedPreparation?.imageCheckFailure
            if (check != null) {
                linkedPreparation?.let { resumePreparation(it) }
            } else {
                submitGenerate(
                    snapshot = snapshot,
                    restoreEditedTask = true,
                    preparationId = linkedPreparation?.id,
                    editedTaskId = task.id
                )
            }
            return
        }
        val restoredDraft = CreativeAnalytics.buildSnapshotProperties(snapshot)
        logEventDefaults(
            eventCode = "ai-creative-home-task-edit",
            pageName = "AI创作首页",
            component = "重新编辑",
            properties = restoredDraft + mapOf("task_id" to task.id)
        )
        applySnapshot(session = owner, snapshot = snapshot)
        preparationId = linkedPreparation?.id
        sourceTaskId = task.id
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        Timber.w(error, "AI创作任务恢复失败")
        // The error is shown only if the owner session is still valid.
        if (isSessionValid(owner)) {
            showError(userMessage(error, CreativeLoadFailure.RESTORE))
        }
    }
}
