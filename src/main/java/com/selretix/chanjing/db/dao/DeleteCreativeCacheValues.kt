/*
 * Binds each key to placeholders 1 through keys.size and executes the statement once without
 * reading rows. An empty list binds nothing but still executes.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun deleteCreativeCacheValues(
    _connection: SQLiteConnection,
    _sql: String,
    keys: List<String>,
) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        for (_item: String in keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
