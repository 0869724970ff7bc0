package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.RoomKeyValueEntity
import com.selretix.chanjing.db.pojo.aigc.AigcTask

// Delegates to the AigcDao default implementation, using this DAO as the receiver.
@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
internal suspend fun AigcDao_Impl.bindCreativeSubmittedTaskBody(task: AigcTask, feedKeys: List<String>, historyFeedPrefix: String, snapshot: RoomKeyValueEntity, preparingSnapshotKey: String, deletedTaskKeyPrefix: String, checkSession: () -> Unit) { AigcDao.bindCreativeSubmittedTask(this, task, feedKeys, historyFeedPrefix, snapshot, preparingSnapshotKey, deletedTaskKeyPrefix, checkSession) }
