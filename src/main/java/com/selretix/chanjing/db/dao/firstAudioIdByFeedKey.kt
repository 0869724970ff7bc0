/*
 * Fetches one nullable text value for a feed key: the key is bound to placeholder 1, only column 0
 * of the first row is read, and the statement is closed afterwards.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "RemoveRedundantNullabilityCheck")
internal suspend fun firstAudioIdByFeedKey(
    connection: SQLiteConnection,
    sql: String,
    feedKey: String,
): String? {
    val _stmt = connection.prepare(sql)
    try {
        _stmt.bindText(1, feedKey)
        // Null means either no row or a NULL value.
        val _result: String?
        if (_stmt.step()) {
            val _tmp: String?
            if (_stmt.isNull(0)) {
                _tmp = null
            } else {
                _tmp = _stmt.getText(0)
            }
            _result = _tmp
        } else {
            _result = null
        }
        return _result
    } finally {
        _stmt.close()
    }
}
