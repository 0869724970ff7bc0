/*
 * Passes the whole Feed array to the DAO's Feed upsert adapter on the given connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.Feed

private suspend fun TeamTemplateDao_Impl.upsertFeeds(connection: SQLiteConnection, entity: Array<Feed>) {
    __upsertAdapterOfFeed.upsert(connection, entity)
}
