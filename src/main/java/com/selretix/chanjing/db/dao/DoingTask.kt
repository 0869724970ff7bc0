/*
 * Binds userId to the only placeholder and collects the text of column 0 from every row, in row
 * order. The result is an empty list when nothing matches, and the statement is closed in finally.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun doingTask(
    _connection: SQLiteConnection,
    _sql: String,
    userId: Long,
): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId)
        val _result: MutableList<String> = mutableListOf<String>()
        while (_stmt.step()) {
            val _item: String
            _item = _stmt.getText(0)
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}
