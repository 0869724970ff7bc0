/*
 * Reads the stored paging state for one feed: binds feedId, resolves the six column indices by
 * name, and maps the first result row into a PageFeed, or returns null when there is no row.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.PageFeed

internal suspend fun AigcDao_Impl.checkPageFeed(
	__connection: SQLiteConnection,
	__sql: String,
	feedId: String
): PageFeed? {
	val _stmt: SQLiteStatement = __connection.prepare(__sql)
	try {
		var _argIndex: Int = 1
		_stmt.bindText(_argIndex, feedId)
		// Each index lookup throws if the query omits that column, so a changed SELECT fails
		// before any row is stepped.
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
			// Arguments are positional; prevPage and nextPage are both Int?, so swapping them here
			// would compile and store the wrong page numbers.
			_result = PageFeed(_tmpFeedKey,_tmpPrevPage,_tmpNextPage,_tmpLastItemId,_tmpVersion,_tmpUpdatedAt)
		} else {
			_result = null
		}
		return _result
	} finally {
		_stmt.close()
	}
}
