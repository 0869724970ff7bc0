/*
 * Runs a one-parameter write statement with personId bound to placeholder 1, steps it once and
 * closes it even on failure.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "RemoveRedundantNullabilityCheck")
internal suspend fun markDigitalHumanFigureRosterComplete(
    connection: SQLiteConnection,
    sql: String,
    personId: String,
) {
    val _stmt = connection.prepare(sql)
    try {
        _stmt.bindText(1, personId)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
