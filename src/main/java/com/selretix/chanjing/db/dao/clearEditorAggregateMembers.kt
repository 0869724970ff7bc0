/*
 * Runs caller-supplied SQL once with aggregateKey bound as text to its first placeholder, and
 * closes the statement even when stepping fails.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun SQLiteConnection.clearEditorAggregateMembers(sql: String, aggregateKey: String) {
    val statement = prepare(sql)
    try {
        statement.bindText(1, aggregateKey)
        statement.step()
    } finally {
        statement.close()
    }
}
