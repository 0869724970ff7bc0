/*
 * Binds id and steps once. Returns true only when a first row exists and its first column is
 * nonzero; for example, a count of 2 gives true. No row gives false, and any later rows are
 * ignored.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun existSucTask(
    _connection: SQLiteConnection,
    _sql: String,
    id: String,
): Boolean {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _result: Boolean
        if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp != 0
        } else {
            _result = false
        }
        return _result
    } finally {
        _stmt.close()
    }
}
