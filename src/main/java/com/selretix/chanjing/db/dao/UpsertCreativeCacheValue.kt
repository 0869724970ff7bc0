/*
 * Upserts a single RoomKeyValueEntity through tplTagUpsertAdapter as one writable, transactional
 * database write.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performSuspending

import com.selretix.chanjing.db.pojo.RoomKeyValueEntity

public suspend fun AigcDao_Impl.upsertCreativeCacheValue(value: RoomKeyValueEntity): Unit = performSuspending(db, false, true) { _connection ->
  tplTagUpsertAdapter.upsert(_connection, value)
}
