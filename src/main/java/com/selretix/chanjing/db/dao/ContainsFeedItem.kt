/*
 * Answers a yes/no query by binding feedKey and itemId to parameters 1 and 2, then reading column
 * 0 of the first row.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun containsFeedItem(
    connection: SQLiteConnection,
    sql: String,
    feedKey: String,
    itemId: String
): Boolean {
    val _stmt = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, feedKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, itemId)
        // A query that returns no row counts as 0, so an empty result gives false; any nonzero
        // value, such as 3, gives true.
        val _result = if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        return _result != 0
    } finally {
        _stmt.close()
    }
}
