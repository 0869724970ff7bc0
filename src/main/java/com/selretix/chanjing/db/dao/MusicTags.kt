/*
 * Reads every musicTag row on the caller's connection and maps each one into a MusicTag. There is
 * no filter and no ORDER BY, so the row order is whatever SQLite returns.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.music.MusicTag

internal suspend fun MediaDao_Impl.musicTags(connection: SQLiteConnection): List<MusicTag> {
    val _sql: String = "SELECT * FROM musicTag"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        // All four indices are looked up by name up front, so a schema missing any of them fails
        // before the loop starts.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _result: MutableList<MusicTag> = mutableListOf()
        while (_stmt.step()) {
            val _item: MusicTag
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
            val _tmpWeight: Int
            // Weight is stored as an integer and narrowed to Int, while update_time stays a full
            // Long.
            _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
            _item = MusicTag(_tmpId, _tmpName, _tmpUpdateTime, _tmpWeight)
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}
