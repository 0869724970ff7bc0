/*
 * Reads one cached task for the session's user and feed prefix through the DAO's query by a list
 * of ids.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.db.pojo.aigc.AigcTask

/**
 * 从本地缓存中按 [taskId] 取任务；未命中返回 `null`。
 * 查询前后都会校验 [session] 仍是当前会话。
 */
internal suspend fun AICreativeRepository.fetchOwnedTask(
    taskId: String,
    session: CreativeSession,
): AigcTask? {
    requireSameSession(session)
    val feedPrefix = session.historyFeedPrefix
    val userId = session.userId
    // The id is wrapped as a one-element list for the DAO, and firstOrNull turns an empty result
    // into null.
    val roomTaskId = taskId.let { listOf(it) }
    return aigcDao.queryTasksByIds(userId, feedPrefix, roomTaskId).firstOrNull().also {
        requireSameSession(session)
    }
}
