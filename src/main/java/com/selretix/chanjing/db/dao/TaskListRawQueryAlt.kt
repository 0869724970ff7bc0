package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.DBUtil
import com.selretix.chanjing.db.pojo.aigc.AigcTask

/**
 * Same result as taskListRawQuery, but the row reading is delegated to readTaskRows.
 */
internal suspend fun AigcDao_Impl.taskListRawQueryAlt(query: RoomRawQuery): List<AigcTask> = DBUtil.g(
    db,
    true,
    false
) connection@{ connection ->
    readTaskRows(connection, query)
}
