/*
 * Runs the caller's statement once with personId as its only bound parameter, ignoring what step
 * reports.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun deleteFigures(connection: SQLiteConnection, sql: String, personId: String) {
    val _stmt = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, personId)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
