/*
 * Lists every id in musicTag, highest rowid first, using the caller's connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun MediaDao_Impl.musicTagIds(connection: SQLiteConnection): List<String> {
    val _sql: String = "SELECT id FROM musicTag ORDER BY rowid DESC"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
            val _item: String
            // Column 0 is id, the only selected column; an empty table returns an empty list.
            _item = _stmt.getText(0)
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}
