/*
 * Captures the arguments for a creative-task page merge so the call can run later through invoke.
 * invoke passes them unchanged, in the same order, to AigcDao.mergeCreativeTaskPageDefault and
 * returns its result.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.feed.PageFeed

internal class MergeCreativeTaskPageAction(
    private val dao: AigcDao_Impl,
    private val feedKey: String,
    private val historyFeedPrefix: String,
    private val userId: Long,
    private val tasks: List<AigcTask>,
    private val page: Int,
    private val pageFeed: PageFeed,
    private val deletedTaskKeyPrefix: String,
    private val checkSession: () -> Unit,
) {
    suspend operator fun invoke() = AigcDao.mergeCreativeTaskPageDefault(
        dao,
        feedKey,
        historyFeedPrefix,
        userId,
        tasks,
        page,
        pageFeed,
        deletedTaskKeyPrefix,
        checkSession,
    )
}
