/*
 * Holds PageFeed rows and upserts them all through the DAO implementation's PageFeed adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.PageFeed

/**
 * [PageFeed] 列表数据
 */
private class UpsertPageFeedBlock(
    private val impl: MediaDao_Impl,
    private val feeds: Array<PageFeed>,
) {
    /**
     * Existing feeds are updated and new ones are inserted.
     */
    suspend operator fun invoke(connection: SQLiteConnection) {
        impl.__upsertAdapterOfPageFeed.upsert(connection, feeds)
    }
}
