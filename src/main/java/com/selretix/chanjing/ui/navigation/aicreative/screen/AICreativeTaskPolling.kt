/*
 * Loops forever every 3 seconds, refreshing the status of loaded tasks with status 1 through
 * rp.repository, and reports each failure streak only once.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * 当前可见的“生成中”任务以固定 3 秒周期轮询状态。
 *
 * 一次轮询失败后同一故障 episode 只提示一次；周期循环继续保持，轮询重新成功后重置提示状态。
 */
internal suspend fun pollAigcTaskStatus(
    tasks: LazyPagingItems<AigcTask>,
    rp: AICreativeRp
) {
    val failureEpisode = CreativePollingFailureEpisode()

    while (true) {
        // Reads only the items already loaded in the paging snapshot and rebuilds the list each
        // pass, so newly loaded or finished tasks are picked up on the next cycle.
        val generatingTaskIds = tasks.itemSnapshotList.items
            .filter { it.status == 1 }
            .map { it.id }

        if (generatingTaskIds.isEmpty()) {
            // With nothing to poll, the failure streak ends too.
            failureEpisode.failureReported = false
        } else {
            try {
                rp.repository.refreshTaskStatus(generatingTaskIds)
                failureEpisode.failureReported = false
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                // Example: failures at 0 s, 3 s and 6 s show one message; a success at 9 s clears
                // the flag, so a failure at 12 s shows another.
                if (!failureEpisode.failureReported) {
                    failureEpisode.failureReported = true
                    Timber.w(error, "AI创作任务状态更新失败")
                    rp.showError(
                        userMessage(error, CreativeLoadFailure.TASK_STATUS)
                    )
                }
            }
        }

        delay(3_000)
    }
}
