/*
 * Writes AudioTagCross rows through the DAO's upsert adapter, using the connection the caller
 * supplies.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.cross.AudioTagCross

internal suspend fun ComfyDao_Impl.upsertAudioTagCrossTransaction(connection: SQLiteConnection, pojo: Array<out AudioTagCross>) {
    __upsertAdapterOfAudioTagCross.upsert(connection, pojo)
}
