/*
 * Binds userId, reads column 0 of the first row as an integer and turns it into a Boolean flag.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun AigcDao_Impl.checkShowGuide(
	__connection: SQLiteConnection,
	__sql: String,
	userId: Long
): Boolean? {
	val _stmt: SQLiteStatement = __connection.prepare(__sql)
	try {
		var _argIndex: Int = 1
		_stmt.bindLong(_argIndex, userId)
		val _result: Int?
		if (_stmt.step()) {
			val _tmp: Int?
			if (_stmt.isNull(0)) {
				_tmp = null
			} else {
				_tmp = _stmt.getLong(0).toInt()
			}
			_result = _tmp
		} else {
			_result = null
		}
		val _tmpResult: Boolean?
		val _tmp_1: Int? = _result
		// Non-zero means true, so 2 gives true and 0 gives false; no row or a NULL value stays
		// null instead of becoming false.
		_tmpResult = _tmp_1?.let { it != 0 }
		return _tmpResult
	} finally {
		_stmt.close()
	}
}
