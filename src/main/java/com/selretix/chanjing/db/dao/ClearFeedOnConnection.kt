/*
 * Executes the supplied statement a single time, binding feedKey first and idxPage second as a
 * Long; the finally block releases the statement on error too.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun clearFeedOnConnection(
    connection: SQLiteConnection,
    _sql: String,
    feedKey: String,
    idxPage: Int,
) {
    val statement = connection.prepare(_sql)
    try {
        var _argIndex = 1
        statement.bindText(_argIndex, feedKey)
        _argIndex = 2
        statement.bindLong(_argIndex, idxPage.toLong())
        statement.step()
    } finally {
        statement.close()
    }
}
