/*
 * Runs the default creative-task upsert, with its prefixes, user id and session-check callback, as
 * a single database transaction.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performInTransactionSuspending

import com.selretix.chanjing.db.pojo.aigc.AigcTask

// Runs the interface's default implementation inside a transaction.
public suspend fun AigcDao_Impl.upsertCreativeTasksPreservingTerminalTx(
    historyFeedPrefix: String, userId: Long, tasks: List<AigcTask>,
    deletedTaskKeyPrefix: String,
    checkSession: () -> Unit,
): Unit = performInTransactionSuspending(db) {
    // The arguments pass through unchanged, and any exception thrown within the block rolls the
    // whole transaction back.
    AigcDao.upsertCreativeTasksPreservingTerminalDefault(this, historyFeedPrefix, userId, tasks, deletedTaskKeyPrefix, checkSession)
}
