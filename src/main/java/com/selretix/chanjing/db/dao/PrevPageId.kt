/*
 * Binds a feed id as the only argument of a caller-supplied query and returns the first row's
 * first column, narrowed from Long to Int.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public suspend fun prevPageId(
    _connection: SQLiteConnection,
    _sql: String,
    feedId: String,
): Int? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedId)
        val _result: Int?
        if (_stmt.step()) {
            val _tmp: Int?
            if (_stmt.isNull(0)) {
                _tmp = null
            } else {
                _tmp = _stmt.getLong(0).toInt()
            }
            _result = _tmp
        } else {
            _result = null
        }
        return _result
    } finally {
        _stmt.close()
    }
}
