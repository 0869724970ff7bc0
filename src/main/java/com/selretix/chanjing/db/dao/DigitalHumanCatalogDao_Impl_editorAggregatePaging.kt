/*
 * Runs the paging row mapper on a read-only database connection through performSuspending and
 * returns its list unchanged.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery
import androidx.room3.util.performSuspending
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregateListItemPojo

internal suspend fun editorAggregatePaging(_db: RoomDatabase, _rawQuery: RoomRawQuery): List<EditorPublicAggregateListItemPojo> {
  // Read-only, outside a transaction.
  return performSuspending(_db, true, false) { _connection ->
    editorAggregatePagingRows(_connection, _rawQuery)
  }
}
