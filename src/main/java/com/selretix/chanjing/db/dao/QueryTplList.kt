/*
 * Runs queryTplListBound on a read-only connection taken from the database, outside a transaction,
 * and suspends until that work returns the list.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery
import androidx.room3.util.performSuspending

import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.pojo.aigc.AigcTpl

internal suspend fun queryTplList(
    db: RoomDatabase,
    query: RoomRawQuery,
    converters: Converters
): List<AigcTpl> {
    return performSuspending(db, true, false) {
        connection ->
        queryTplListBound(connection,query,converters)
    }
}
