/*
 * Steps the caller's SQL once with appId bound to its only placeholder, closing the prepared
 * statement in finally whatever the outcome.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun clearFeedWithInNodeOnConnection(
    connection: SQLiteConnection,
    _sql: String,
    appId: Long,
) {
    val statement = connection.prepare(_sql)
    try {
        var _argIndex = 1
        statement.bindLong(_argIndex, appId)
        statement.step()
    } finally {
        statement.close()
    }
}
