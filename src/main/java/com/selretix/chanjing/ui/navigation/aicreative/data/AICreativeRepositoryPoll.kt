/*
 * Refreshes locally stored tasks that still have status 1 by fetching them from the server in
 * batches of 50 and upserting the results. The session is captured once and rechecked with
 * requireSameSession before and after each network call and each database write, so a switched
 * session stops the loop.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.net.dto.AigcHistoryList
import unnamed.AICreativeSessionRetry

/**
 * 创作任务状态轮询：按 50 个一批拉取处理中任务的最新状态并写回数据库。
 */
internal suspend fun AICreativeRepository.poll(ids: List<String>) {
    val session = requireSession()
    val existingTasks = aigcDao.queryTasksByIds(session.userId, session.historyFeedPrefix, ids.toMutableList())
    // Only ids already stored locally with status 1 are polled. Unknown ids and tasks with other
    // statuses are dropped.
    val wantIds = existingTasks.filter { it.status == 1 }.map { it.id }
    wantIds.chunked(50).forEach { chunkIds ->
        requireSameSession(session)
        val response = unwrapResponse(
            aigcController.aiCreationTaskPage(
                headers = buildHeaders(session),
                body = AigcHistoryList.Request(taskIds = chunkIds)
            ),
            fallbackMessage = "任务状态更新失败"
        )
        requireSameSession(session)
        val tasks = response.list.orEmpty().map { it.toPojo(session.userId) }
            .filter { it.id in chunkIds }
        requireSameSession(session)

        aigcDao.upsertCreativeTasksKeepingTerminal(
            prefix = session.historyFeedPrefix,
            userId = session.userId,
            entities = tasks,
            deletedKey = deletedMarkerKey(session),
            txRunner = AICreativeSessionRetry(this, session, 5)
        )
        requireSameSession(session)
    }
}
