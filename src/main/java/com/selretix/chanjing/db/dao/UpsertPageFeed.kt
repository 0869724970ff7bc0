/*
 * Sends a batch of page feed rows to the catalog DAO's upsert adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.feed.PageFeed

internal suspend fun upsertPageFeed(
    connection: SQLiteConnection,
    dao: DigitalHumanCatalogDao_Impl,
    feeds: Array<PageFeed>,
) {
    // Runs on the caller's connection.
    dao.upsertAdapterOfPageFeed.upsert(connection, feeds)
}
