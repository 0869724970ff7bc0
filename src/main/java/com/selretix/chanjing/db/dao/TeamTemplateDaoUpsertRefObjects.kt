/*
 * Upserts every given Objects row through the DAO's upsert adapter, on the connection the caller
 * supplies.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.Objects

internal suspend fun TeamTemplateDao_Impl.upsertRefObjectsBlock(
    _connection: SQLiteConnection,
    values: Array<Objects>,
) {
    __upsertAdapterOfObjects.upsert(_connection, values)
}
