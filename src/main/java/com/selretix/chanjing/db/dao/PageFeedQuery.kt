/*
 * Reads the PageFeed row for a feed key, or returns null when the query yields no row. The key is
 * bound to the first parameter, the six column positions are resolved by name, and only the first
 * row is read, so any later rows are ignored. The nullable columns prevPage, nextPage and
 * lastItemId are checked with isNull before they are read, and the statement is closed in the
 * finally block on every path.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.feed.PageFeed

private suspend fun TeamTemplateDao_Impl.pageFeed(connection: SQLiteConnection, sql: String, feedKey: String): PageFeed? {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedKey)
        val _columnIndexOfFeedKey: Int = getColumnIndexOrThrow(_stmt, "feedKey")
        val _columnIndexOfPrevPage: Int = getColumnIndexOrThrow(_stmt, "prevPage")
        val _columnIndexOfNextPage: Int = getColumnIndexOrThrow(_stmt, "nextPage")
        val _columnIndexOfLastItemId: Int = getColumnIndexOrThrow(_stmt, "lastItemId")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: PageFeed?
        if (_stmt.step()) {
            val _tmpFeedKey: String
            _tmpFeedKey = _stmt.getText(_columnIndexOfFeedKey)
            val _tmpPrevPage: Int?
            if (_stmt.isNull(_columnIndexOfPrevPage)) {
                _tmpPrevPage = null
            } else {
                // The page number is read as a 64-bit value and narrowed with toInt, which keeps
                // only the low 32 bits.
                _tmpPrevPage = _stmt.getLong(_columnIndexOfPrevPage).toInt()
            }
            val _tmpNextPage: Int?
            if (_stmt.isNull(_columnIndexOfNextPage)) {
                _tmpNextPage = null
            } else {
                _tmpNextPage = _stmt.getLong(_columnIndexOfNextPage).toInt()
            }
            val _tmpLastItemId: String?
            if (_stmt.isNull(_columnIndexOfLastItemId)) {
                _tmpLastItemId = null
            } else {
                _tmpLastItemId = _stmt.getText(_columnIndexOfLastItemId)
            }
            val _tmpVersion: Long
            _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
            _result = PageFeed(_tmpFeedKey,_tmpPrevPage,_tmpNextPage,_tmpLastItemId,_tmpVersion,_tmpUpdatedAt)
        } else {
            // When no row matches, for example a feed key that was never stored, the result is
            // null rather than an exception.
            _result = null
        }
        return _result
    } finally {
        _stmt.close()
    }
}
