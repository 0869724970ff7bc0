/*
 * Writes Feed entries through the DAO's upsert adapter on the caller-supplied connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.Feed

internal suspend fun ComfyDao_Impl.upsertFeedTransaction(connection: SQLiteConnection, entries: Array<out Feed>) {
    __upsertAdapterOfFeed.upsert(connection, entries)
}
