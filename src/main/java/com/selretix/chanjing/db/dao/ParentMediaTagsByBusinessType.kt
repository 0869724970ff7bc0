/*
 * Loads full rows from parent_media_tags for one business type, lowest weight first, and maps each
 * into a ParentMediaTags on the caller's connection. It is the full-row counterpart of the id-only
 * business-type query, which reads a table named parentMediaTag.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.common.ParentMediaTags

internal suspend fun MediaDao_Impl.parentMediaTagsByBusinessType(connection: SQLiteConnection,
        businessType: Long): List<ParentMediaTags> {
    val _sql: String = """
        |SELECT * FROM parent_media_tags
        |        WHERE
        |        business_type = ?
        |        ORDER BY
        |        weight ASC
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, businessType)
        // All five column indices are resolved by name before stepping, so a missing column throws
        // even when no row matches.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        val _columnIndexOfBusinessType: Int = getColumnIndexOrThrow(_stmt, "business_type")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _result: MutableList<ParentMediaTags> = mutableListOf()
        while (_stmt.step()) {
            val _item: ParentMediaTags
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
            val _tmpBusinessType: Long
            _tmpBusinessType = _stmt.getLong(_columnIndexOfBusinessType)
            val _tmpWeight: Int
            // Weight is narrowed from Long to Int, while business_type is kept as a Long to match
            // the bound argument.
            _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
            _item = ParentMediaTags(_tmpId, _tmpName, _tmpUpdateTime, _tmpBusinessType, _tmpWeight)
            _result.add(_item)
        }
        // Returns an empty list when nothing matches.
        return _result
    } finally {
        _stmt.close()
    }
}
