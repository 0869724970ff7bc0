/*
 * Executes the caller's SQL once, with feedKey bound to parameter 1 and itemId to parameter 2, and
 * always closes the statement.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun removeFeedItem(
    connection: SQLiteConnection,
    sql: String,
    feedKey: String,
    itemId: String,
) {
    val _stmt = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, feedKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, itemId)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
