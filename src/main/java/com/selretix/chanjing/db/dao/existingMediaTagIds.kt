/*
 * Binds each id as text, in list order, to the given SQL and returns column 0 of every result row,
 * closing the statement even if stepping throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "RemoveRedundantNullabilityCheck")
internal suspend fun existingMediaTagIds(
    connection: SQLiteConnection,
    sql: String,
    ids: List<String>,
): List<String> {
    val _stmt = connection.prepare(sql)
    try {
        // Indexes start at 1, so ids [a, b] fill placeholders 1 and 2.
        var _argIndex = 1
        for (_item in ids) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
            val _item_1: String
            _item_1 = _stmt.getText(0)
            _result.add(_item_1)
        }
        return _result
    } finally {
        _stmt.close()
    }
}
