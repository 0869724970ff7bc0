package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

/**
 * Runs the given statement once with the feed key bound as its only argument.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun SQLiteConnection.shiftFirstFeedPageQuery(_sql: String, feedKey: String) {
    val _stmt = prepare(_sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, feedKey)
        // Only one step is taken. Any rows the statement might yield are not read.
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
