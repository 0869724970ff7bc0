/*
 * Loads one music row by its id on a connection the caller already holds, so it runs inside
 * whatever transaction or read scope that caller opened. Columns map to a MusicPojo the same way
 * as in the feed-key lookup, and the nullable categories text also passes through the shared
 * converter.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.music.MusicPojo

internal suspend fun MediaDao_Impl.musicById(connection: SQLiteConnection, id: String): MusicPojo? {
    val _sql: String = "SELECT * FROM music WHERE id = ? LIMIT 1"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        // The id fills the single placeholder at index 1; SQLite placeholder indices start at 1,
        // not 0.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        // Only one step is taken, since LIMIT 1 means at most one row comes back.
        val _result: MusicPojo?
        if (_stmt.step()) {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpAuthor: String
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
            val _tmpUrl: String
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            val _tmpDuration: Int
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
            val _tmpCategories: String?
            if (_stmt.isNull(_columnIndexOfCategories)) {
                _tmpCategories = null
            } else {
                _tmpCategories = _stmt.getText(_columnIndexOfCategories)
            }
            val _tmp: List<String>? = __converters.splitCommaSeparated(_tmpCategories)
            // If the converter yields null, the lookup throws IllegalStateException rather than
            // returning a partial item.
            if (_tmp == null) {
                error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
            }
            _result = MusicPojo(_tmpId, _tmpName, _tmpAuthor, _tmpUrl, _tmpDuration,
                    _tmp)
        } else {
            // An id with no matching row gives null, not an exception.
            _result = null
        }
        return _result
    } finally {
        _stmt.close()
    }
}
