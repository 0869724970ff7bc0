/*
 * Passes the Feed array to the DAO's upsert adapter on the caller's connection; nothing here opens
 * a transaction.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.Feed

public suspend fun upsertFeedEntries(
    _connection: SQLiteConnection,
    impl: ComfyDao_Impl,
    entries: Array<Feed>,
) {
    impl.__upsertAdapterOfFeed.upsert(_connection, entries)
}
