/*
 * Answers whether a feed is complete by reading the first column of the first row the statement
 * returns for feedKey.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun isFeedCompleteFlow(`$connection`: SQLiteConnection, _sql: String, feedKey: String): Boolean {
    val _stmt: SQLiteStatement = `$connection`.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedKey)
        if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            val _result: Boolean
            // Any nonzero value counts as complete: 1 or 5 give true, 0 gives false.
            _result = _tmp != 0
            return _result
        } else {
            // No row means the feed is not complete
            return false
        }
    } finally {
        _stmt.close()
    }
}
