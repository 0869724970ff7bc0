/*
 * Upserts an array of Feed entries through feedUpsertAdapter in one writable transaction.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performSuspending

import com.selretix.chanjing.db.pojo.feed.Feed

public suspend fun AigcDao_Impl.upsertFeed(entries: Array<out Feed>): Unit = performSuspending(db, false, true) { _connection ->
  feedUpsertAdapter.upsert(_connection, entries)
}
