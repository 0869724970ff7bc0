/*
 * Executes the caller's SQL once. It binds route to the first placeholder, or SQL NULL when route
 * is null, and the user id to the second, then closes the statement in a finally block.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun updateRoute(
    connection: SQLiteConnection,
    sql: String,
    route: String?,
    userId: Long
) {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        var _argIndex: Int = 1
        if (route == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindText(_argIndex, route)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, userId)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
