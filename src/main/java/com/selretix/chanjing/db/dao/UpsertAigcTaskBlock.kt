/*
 * Upserts the given AigcTask rows on the caller's connection through the task upsert adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcTask

internal suspend fun AigcDao_Impl.upsertAigcTaskBlock(connection: SQLiteConnection, vararg task: AigcTask) {
    upsertAdapterOfAigcTask.upsert(connection, task)
}
