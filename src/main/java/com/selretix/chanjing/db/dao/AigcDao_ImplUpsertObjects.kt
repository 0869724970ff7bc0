/*
 * Upserts an array of Objects rows through the DAO's adapter on the caller's connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.Objects

internal suspend fun upsertObjects(dao: AigcDao_Impl, __connection: SQLiteConnection, pojo: Array<Objects>) {
  dao.__upsertAdapterOfObjects.upsert(__connection, pojo)
}
