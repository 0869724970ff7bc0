package com.selretix.chanjing.db.dao

// Runs the DAO's own deleteCreativeTask implementation for this instance
internal suspend fun AigcDao_Impl.deleteCreativeTaskBlock(
    historyFeedPrefix: String,
    userId: Long,
    taskId: String,
    snapshotKeys: List<String>,
    deletedTaskKey: String,
    checkSession: () -> Unit,
) {
    // Passes this instance first. The remaining arguments must keep deleteCreativeTask's parameter
    // order.
    return AigcDao.deleteCreativeTask(this, historyFeedPrefix, userId, taskId, snapshotKeys, deletedTaskKey, checkSession)
}
