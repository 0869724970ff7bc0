/*
 * Runs a caller-built raw query inside performSuspending and hands the opened connection to
 * readCreativeTaskList, which prepares, binds, steps and closes the statement; its list is
 * returned unchanged.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery
import androidx.room3.util.performSuspending
import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.pojo.aigc.AigcTask

/** 在只读连接上（不开启事务）执行原始查询，并将结果映射为 AigcTask 列表。 */
internal suspend fun queryCreativeTaskList(
    __db: RoomDatabase,
    converters: Converters,
    _query: RoomRawQuery,
): List<AigcTask> {
    val _result: List<AigcTask> = performSuspending(__db, true, false) { _connection ->
        readCreativeTaskList(_connection, _query, converters)
    }
    return _result
}
