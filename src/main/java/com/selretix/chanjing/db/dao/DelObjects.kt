/*
 * Binds each id to consecutive placeholders starting at 1, executes the statement once, and closes
 * it, so the SQL needs one placeholder per id.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun delObjects(
    _connection: SQLiteConnection,
    _sql: String,
    ids: Array<String>,
) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
