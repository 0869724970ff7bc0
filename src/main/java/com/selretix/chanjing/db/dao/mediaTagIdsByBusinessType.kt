/*
 * Runs the given query with businessType bound as an integer to placeholder 1 and returns the
 * first text column of every row, in the order SQLite yields them.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "RemoveRedundantNullabilityCheck")
internal suspend fun mediaTagIdsByBusinessType(
    connection: SQLiteConnection,
    sql: String,
    businessType: Long,
): List<String> {
    val _stmt = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, businessType)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
            val _item: String
            _item = _stmt.getText(0)
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}
