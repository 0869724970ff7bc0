/*
 * Upserts an array of PageFeed rows through the DAO's adapter on the caller's connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.PageFeed

internal suspend fun upsertPageFeed(dao: AigcDao_Impl, __connection: SQLiteConnection, feeds: Array<PageFeed>) {
  dao.__upsertAdapterOfPageFeed.upsert(__connection, feeds)
}
