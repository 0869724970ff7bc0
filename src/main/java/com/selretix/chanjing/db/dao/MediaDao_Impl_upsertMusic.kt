/*
 * Upserts an array of MusicPojo rows on the caller's connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.music.MusicPojo

internal suspend fun MediaDao_Impl.upsertMusic(
    connection: SQLiteConnection,
    pojos: Array<MusicPojo>,
) {
    // Exceptions from the adapter are not caught here.
    __upsertAdapterOfMusicPojo.upsert(connection, pojos)
}
