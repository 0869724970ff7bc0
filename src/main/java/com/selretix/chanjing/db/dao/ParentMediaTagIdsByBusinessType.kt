/*
 * Returns the ids of parentMediaTag rows for one business type, ordered by ascending weight, using
 * the caller's connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun MediaDao_Impl.parentMediaTagIdsByBusinessType(connection: SQLiteConnection,
        businessType: Long): List<String> {
    // trimMargin strips the leading whitespace and bar from each line, leaving plain multi-line
    // SQL.
    val _sql: String = """
        |SELECT id FROM parentMediaTag
        |        WHERE
        |        business_type = ?
        |        ORDER BY
        |        weight ASC
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        // businessType fills the only placeholder and is bound as an integer.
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
