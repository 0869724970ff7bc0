/*
 * Runs a caller-built raw SQL query and maps each result row into a MusicPojo, in the order the
 * database returns them. The query text and its argument binder both come from the RoomRawQuery,
 * so this function adds no filtering of its own. It only needs the result to carry the six named
 * columns.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.music.MusicPojo

/**
 * Returns an empty list when no row matches, and suspends while the database work runs.
 */
internal suspend fun MediaDao_Impl.musicByFeedKey(query: RoomRawQuery): List<MusicPojo> {
    val _retValue: List<MusicPojo>
    // read-only, not inside a transaction
    _retValue = performSuspending(__db, true, false) { _connection ->
        val _sql: String = query.sql
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Binding has to happen before the first step, or the placeholders in the caller's SQL
            // stay unbound.
            query.getBindingFunction().invoke(_stmt)
            // Indices are looked up by name once, so a query that lacks any of these columns
            // throws before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
            val _result: MutableList<MusicPojo> = mutableListOf()
            while (_stmt.step()) {
                val _item: MusicPojo
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpAuthor: String
                _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                val _tmpUrl: String
                _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                val _tmpDuration: Int
                // Durations beyond Int range wrap; for example, a stored 3000000000 becomes
                // -1294967296.
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                val _tmpCategories: String?
                if (_stmt.isNull(_columnIndexOfCategories)) {
                    _tmpCategories = null
                } else {
                    _tmpCategories = _stmt.getText(_columnIndexOfCategories)
                }
                val _tmp: List<String>? = __converters.splitCommaSeparated(_tmpCategories)
                // If the converter returns null, the whole read fails with IllegalStateException
                // and the rows already mapped are discarded.
                if (_tmp == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                }
                _item = com.selretix.chanjing.db.pojo.music.MusicPojo(_tmpId, _tmpName, _tmpAuthor,
                    _tmpUrl, _tmpDuration, _tmp)
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }
    return _retValue
}
