/*
 * Picks the single-task flow that the collector forwards: one null when signed out, otherwise the
 * DAO's live row for the user, feed prefix and id.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** `observeOwnedTask` 的 [kotlinx.coroutines.flow.flatMapLatest] 分支：未登录时发出 `null`，否则转发 DAO 中该任务的流。 */
internal suspend fun AICreativeRepository.observeOwnedTaskFlatMapLatest(
    collector: FlowCollector<AigcTask?>,
    session: CreativeSession,
    id: String,
) {
    val flow = if (!session.authenticated) {
        flowOf<AigcTask?>(null)
    } else {
        val feedPrefix = session.historyFeedPrefix
        // distinctUntilChanged drops consecutive equal values, so an identical row is not emitted
        // twice in a row.
        aigcDao.observeCreativeTask(session.userId, feedPrefix, id).distinctUntilChanged()
    }
    collector.emitAll(flow)
}
