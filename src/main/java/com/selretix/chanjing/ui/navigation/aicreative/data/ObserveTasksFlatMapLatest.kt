/*
 * Picks the task-list flow that the collector forwards: one empty list when signed out, otherwise
 * the DAO's live list for the user under the feed key.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** `observeTasks` 的 [kotlinx.coroutines.flow.flatMapLatest] 分支：未登录时发出空列表，否则按 feed key 转发 DAO 中的任务列表流。 */
internal suspend fun AICreativeRepository.observeTasksFlatMapLatest(
    collector: FlowCollector<List<AigcTask>>,
    session: CreativeSession,
    onlyCreative: Boolean,
    type: Int,
) {
    val flow = if (!session.authenticated) {
        flowOf(emptyList<AigcTask>())
    } else {
        // The key is built from type and onlyCreative, so each combination of filters observes its
        // own feed.
        val feedKey = session.buildHistoryKey(type, onlyCreative)
        aigcDao.observeTaskByUserAndId(session.userId, feedKey).distinctUntilChanged()
    }
    collector.emitAll(flow)
}
