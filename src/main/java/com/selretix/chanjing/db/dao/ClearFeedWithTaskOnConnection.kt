/*
 * Runs the given SQL once with three Long parameters in a fixed order: idxPage, then appId, then
 * userId. The SQL's placeholders must follow that order, and the statement is closed in finally.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun clearFeedWithTaskOnConnection(
    connection: SQLiteConnection,
    _sql: String,
    idxPage: Int,
    appId: Long,
    userId: Long,
) {
    val statement = connection.prepare(_sql)
    try {
        var _argIndex = 1
        statement.bindLong(_argIndex, idxPage.toLong())
        _argIndex = 2
        statement.bindLong(_argIndex, appId)
        _argIndex = 3
        statement.bindLong(_argIndex, userId)
        statement.step()
    } finally {
        statement.close()
    }
}
