/*
 * Returns the Long from the first column of each row the query yields for feedKey, in row order;
 * feedKey is bound as the parameter at index 1, and no rows give an empty list.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

private suspend fun TeamTemplateDao_Impl.feedTemplateIds(connection: SQLiteConnection, sql: String, feedKey: String): List<Long> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedKey)
        val _result: MutableList<Long> = mutableListOf<Long>()
        while (_stmt.step()) {
            val _item: Long
            _item = _stmt.getLong(0)
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}
