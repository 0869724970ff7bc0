/*
 * Binds tagCode to the first parameter and returns column 0 of the first row as text.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun AigcDao_Impl.checkTagIdByCode(
	__connection: SQLiteConnection,
	__sql: String,
	tagCode: String
): String? {
	val _stmt: SQLiteStatement = __connection.prepare(__sql)
	try {
		var _argIndex: Int = 1
		_stmt.bindText(_argIndex, tagCode)
		// No matching row and a NULL value both give null, so callers cannot tell the two apart.
		val _result: String?
		if (_stmt.step()) {
			val _tmp: String?
			if (_stmt.isNull(0)) {
				_tmp = null
			} else {
				_tmp = _stmt.getText(0)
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
