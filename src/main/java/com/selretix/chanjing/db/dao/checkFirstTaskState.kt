/*
 * Binds userId to the query's first parameter and reads column 0 of the first row; no row or a
 * NULL value gives null.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun AigcDao_Impl.checkFirstTaskState(
	__connection: SQLiteConnection,
	__sql: String,
	userId: Long
): Int? {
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
				// toInt keeps only the low 32 bits, so larger stored values wrap.
				_tmp = _stmt.getLong(0).toInt()
			}
			_result = _tmp
		} else {
			_result = null
		}
		return _result
	} finally {
		_stmt.close()
	}
}
