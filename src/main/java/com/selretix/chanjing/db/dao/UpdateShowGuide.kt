/*
 * Executes the caller's SQL once with aigcHadShowGuide bound to the first placeholder and the user
 * id to the second, closing the statement in a finally block.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun updateShowGuide(
    connection: SQLiteConnection,
    sql: String,
    aigcHadShowGuide: Long,
    userId: Long
) {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, aigcHadShowGuide)
        _argIndex = 2
        _stmt.bindLong(_argIndex, userId)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
