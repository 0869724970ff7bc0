/*
 * Runs the caller's SQL once on the given connection with the user id bound to the first
 * placeholder, closing the statement even on failure.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun updateLastShowTaskHistory(
    connection: SQLiteConnection,
    sql: String,
    userId: Long
) {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
