/*
 * Loads one locally stored task by id, scoped to the expected session's userId and
 * historyFeedPrefix, and hands it to the repository for restoring; the session is verified before
 * the query and again after it.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot

/**
 * 本地任务草稿读取器。
 *
 * 作用：按 id 查找同身份的本地 DB 记录，并在查询前后确认会话身份未变化。
 */
internal class TaskDraftLoader(
    private val repository: AICreativeRepository,
    private val expected: CreativeSession,
    private val id: String,
) {
    suspend operator fun invoke(): CreativeSnapshot {
        repository.requireSameSession(expected)
        val candidates = repository.aigcDao.queryTasksByIds(
            expected.userId,
            expected.historyFeedPrefix,
            listOf(id),
        )
        // An empty result means no matching record, which the user sees as an error.
        val task = candidates.firstOrNull()
            ?: throw CreativeUserFacingException("找不到这条创作记录")
        // Checked again because the session can change while the query suspends.
        repository.requireSameSession(expected)
        return repository.restoreTask(task, expected)
    }
}
