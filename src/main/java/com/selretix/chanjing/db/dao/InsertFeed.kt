/*
 * Passes Feed entries to objectsInsertAdapter; the unchecked cast only retypes Array<out Feed> to
 * the adapter's Array<Feed>.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.feed.Feed

@Suppress("UNCHECKED_CAST")
internal suspend fun AigcDao_Impl.insertFeed(connection: SQLiteConnection, entries: Array<out Feed>) {
    objectsInsertAdapter.insert(connection, entries as Array<Feed>)
}
