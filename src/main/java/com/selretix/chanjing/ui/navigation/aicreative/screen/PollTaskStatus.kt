/*
 * Loops until its coroutine is cancelled, and every 3000 ms asks the repository to poll tasks
 * whose status is 1. When rounds fail in a row, only the first failure shows a message. Any
 * successful round, even one with nothing to poll, lets the next failure show a message again.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp
import kotlinx.coroutines.delay
import timber.log.Timber
import java.util.concurrent.CancellationException

internal suspend fun pollTaskStatus(
    tasks: LazyPagingItems<AigcTask>,
    rp: AICreativeAssetsRp,
) {
    val failureEpisode = CreativePollingFailureEpisode()
    while (true) {
        // Only items already loaded into the paging snapshot are checked, so tasks on unloaded
        // pages are not polled.
        val pendingIds = tasks.itemSnapshotList.items
            .filter { it.status == 1 }
            .map { it.id }
        try {
            if (pendingIds.isNotEmpty()) {
                rp.repository.pollTasks(pendingIds)
            }
            failureEpisode.failureReported = false
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            Timber.e(error, "AI创作资产任务状态更新失败")
            // 连续失败时只提示一次
            if (!failureEpisode.failureReported) {
                failureEpisode.failureReported = true
                rp.setMessage(error.userMessage(CreativeLoadFailure.TASK_STATUS))
            }
        }
        delay(3000)
    }
}
