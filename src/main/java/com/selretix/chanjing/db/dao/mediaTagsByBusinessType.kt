/*
 * Maps each row of a businessType query to a MediaTag. The numeric businessType fills placeholder
 * 1, and column positions are resolved once by name before stepping. Each row is then read into a
 * new MediaTag and appended to the list, and the finally block closes the statement.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.common.MediaTag

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "RemoveRedundantNullabilityCheck")
internal suspend fun mediaTagsByBusinessType(
    connection: SQLiteConnection,
    sql: String,
    businessType: Long,
): List<MediaTag> {
    val _stmt = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, businessType)
        // getColumnIndexOrThrow throws when the result lacks a column, so the select list must
        // expose id, name, pId, update_time and weight.
        val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPId = getColumnIndexOrThrow(_stmt, "pId")
        val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "update_time")
        val _columnIndexOfWeight = getColumnIndexOrThrow(_stmt, "weight")
        val _result: MutableList<MediaTag> = mutableListOf()
        while (_stmt.step()) {
            val _item: MediaTag
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpPId: String
            _tmpPId = _stmt.getText(_columnIndexOfPId)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
            val _tmpWeight: Int
            // Weight is read as a 64-bit integer and narrowed with toInt(), so values beyond Int
            // range wrap around.
            _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
            _item =
                MediaTag(
                    id = _tmpId,
                    name = _tmpName,
                    pId = _tmpPId,
                    updateTime = _tmpUpdateTime,
                    weight = _tmpWeight,
                )
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}
