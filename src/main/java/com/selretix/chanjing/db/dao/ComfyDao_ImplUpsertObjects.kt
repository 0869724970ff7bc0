/*
 * Writes Objects values through the DAO's upsert adapter, on the connection the caller supplies.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.Objects

internal suspend fun ComfyDao_Impl.upsertObjectsTransaction(connection: SQLiteConnection, pojo: Array<out Objects>) {
    __upsertAdapterOfObjects.upsert(connection, pojo)
}
