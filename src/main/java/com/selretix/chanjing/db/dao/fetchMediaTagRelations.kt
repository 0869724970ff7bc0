/*
 * Passes the connection and tag map, unchanged, to fetchMediaTagsForAudios and adds no logic of
 * its own.
 */
package com.selretix.chanjing.db.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.common.MediaTag

internal suspend fun MediaDao_Impl.fetchMediaTagRelations(
    _connection: SQLiteConnection,
    map: ArrayMap<String, MutableList<MediaTag>>,
) {
    fetchMediaTagsForAudios(_connection, map)
}
