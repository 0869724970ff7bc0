/*
 * Upserts an array of Feed rows on the caller's connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.Feed

internal suspend fun MediaDao_Impl.upsertFeed(
    connection: SQLiteConnection,
    feeds: Array<Feed>,
) {
    // The array is passed on whole and unchanged.
    __upsertAdapterOfFeed.upsert(connection, feeds)
}
