/*
 * Reads next_page for one feed from media_list_page on the caller's connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun MediaDao_Impl.nextPage(connection: SQLiteConnection, feedId: String): Int? {
    val _sql: String = "SELECT next_page FROM media_list_page WHERE feed_id = ? LIMIT 1"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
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
            // Null means either there is no row for this feed_id or the stored value is NULL;
            // callers cannot tell the two apart from this result.
            _result = _tmp
        } else {
            _result = null
        }
        return _result
    } finally {
        _stmt.close()
    }
}
