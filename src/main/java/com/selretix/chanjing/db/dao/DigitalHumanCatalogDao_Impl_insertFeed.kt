/*
 * Passes all given Feed rows and the connection straight to the DAO's Feed insert adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.Feed

internal suspend fun DigitalHumanCatalogDao_Impl.insertFeed(`$connection`: SQLiteConnection, feed: Array<out Feed>) {
    __insertAdapterOfFeed.insert(`$connection`, feed)
}
