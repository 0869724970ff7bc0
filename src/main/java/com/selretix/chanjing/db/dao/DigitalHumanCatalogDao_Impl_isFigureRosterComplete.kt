/*
 * Reads a nullable completion flag for personId, returning null when the statement yields no row,
 * so callers can tell unknown from false.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun isFigureRosterComplete(`$connection`: SQLiteConnection, _sql: String, personId: String): Boolean? {
    val _stmt: SQLiteStatement = `$connection`.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, personId)
        if (_stmt.step()) {
            val _tmp: Int?
            if (_stmt.isNull(0)) {
                _tmp = null
            } else {
                _tmp = _stmt.getLong(0).toInt()
            }
            val _result: Boolean?
            val _tmpBoolean: Int? = _tmp
            // Nonzero maps to true, so 1 gives true and 0 gives false.
            _result = _tmpBoolean?.let { _tmp_1 -> _tmp_1 != 0 }
            return _result
        } else {
            return null
        }
    } finally {
        _stmt.close()
    }
}
