/*
 * Runs the caller's SQL once, with feedKey bound to parameter 1 and fromPage widened to a Long at
 * parameter 2.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun clearFeedFrom(
    connection: SQLiteConnection,
    sql: String,
    feedKey: String,
    fromPage: Int
) {
    val _stmt = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, feedKey)
        _argIndex = 2
        _stmt.bindLong(_argIndex, fromPage.toLong())
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
