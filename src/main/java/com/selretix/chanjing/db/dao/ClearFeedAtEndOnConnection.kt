/*
 * Runs the given SQL once with feedKey as parameter 1 and idxPage, widened to Long, as parameter
 * 2, then closes the statement even if stepping fails.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun clearFeedAtEndOnConnection(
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
