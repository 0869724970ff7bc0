/*
 * Runs _sql with tplId bound as its single parameter and returns the first column of the first row
 * as text, or null when no row exists or that value is SQL NULL.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun AigcDao_Impl.firstAppIdByTpl(connection: SQLiteConnection, _sql: String, tplId: String): String? {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, tplId)
        val _result: String?
        if (_stmt.step()) {
            if (_stmt.isNull(0)) {
                _result = null
            } else {
                _result = _stmt.getText(0)
            }
        } else {
            _result = null
        }
        return _result
    } finally {
        _stmt.close()
    }
}
