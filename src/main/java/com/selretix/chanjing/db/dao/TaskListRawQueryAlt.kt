/*
 * Runs readTaskRows inside Room's performSuspending with the same read-only, non-transaction flags
 * as taskListRawQuery.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performSuspending

import androidx.room3.RoomRawQuery
import com.selretix.chanjing.db.pojo.aigc.AigcTask

internal suspend fun AigcDao_Impl.taskListRawQueryAlt(query: RoomRawQuery): List<AigcTask> = performSuspending(
    db,
    true,
    false
) connection@{ connection ->
    readTaskRows(connection, query)
}
