/*
 * Upserts one PageFeed on the given connection through the DAO's PageFeed upsert adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.PageFeed

private suspend fun TeamTemplateDao_Impl.upsertPageFeed(connection: SQLiteConnection, entity: PageFeed) {
    __upsertAdapterOfPageFeed.upsert(connection, entity)
}
