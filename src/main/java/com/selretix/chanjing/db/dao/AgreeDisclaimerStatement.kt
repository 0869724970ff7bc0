/*
 * Executes the given SQL once with userId bound as parameter 1, ignores any result rows and closes
 * the statement afterwards.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun agreeDisclaimerStatement(
    connection: SQLiteConnection,
    sql: String,
    userId: Long,
) {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, userId)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
