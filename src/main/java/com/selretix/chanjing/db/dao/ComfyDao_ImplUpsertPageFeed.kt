/*
 * Writes PageFeed values through the DAO's upsert adapter, on the connection the caller supplies.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.PageFeed

internal suspend fun ComfyDao_Impl.upsertPageFeedTransaction(connection: SQLiteConnection, pojo: Array<out PageFeed>) {
    __upsertAdapterOfPageFeed.upsert(connection, pojo)
}
