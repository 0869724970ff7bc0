/*
 * Binds the ids to placeholders 1 through n and the feed to 1 + inputSize, then executes once.
 * inputSize should equal ids.size; for example, three ids place feed at position 4.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun delObjectsElse(
    _connection: SQLiteConnection,
    _sql: String,
    ids: Array<String>,
    inputSize: Int,
    feed: String,
) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        // The feed argument follows the id list
        _argIndex = 1 + inputSize
        _stmt.bindText(_argIndex, feed)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
