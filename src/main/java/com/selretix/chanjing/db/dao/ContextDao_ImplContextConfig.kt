/*
 * Prepares the LIMIT 1 statement on the connection Room supplies and looks up each column by name.
 * It turns at most one row into a ContextPojo and closes the statement whether the read succeeds
 * or throws.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.ContextPojo

// Query block of ContextDao_Impl.contextConfig: reads the first context row, or null when there is none
internal class ContextDao_ImplContextConfig(
	private val _sql: String,
): suspend (SQLiteConnection) -> ContextPojo? {
	override suspend operator fun invoke(_connection: SQLiteConnection): ContextPojo? {
		val _stmt: SQLiteStatement = _connection.prepare(_sql)
		try {
			// Each column index is resolved before stepping. A result without one of these columns
			// throws at this point, even when the table has no rows.
			val _columnIndexOfId: Int =
					getColumnIndexOrThrow(_stmt, "id")
			val _columnIndexOfUserToken: Int =
					getColumnIndexOrThrow(_stmt, "userToken")
			val _columnIndexOfIdxMainPage: Int =
					getColumnIndexOrThrow(_stmt, "idxMainPage")
			val _result: ContextPojo?
			if (_stmt.step()) {
				val _tmpId: String
				_tmpId = _stmt.getText(_columnIndexOfId)
				val _tmpUserToken: String?
				if (_stmt.isNull(_columnIndexOfUserToken)) {
					_tmpUserToken = null
				} else {
					_tmpUserToken = _stmt.getText(_columnIndexOfUserToken)
				}
				val _tmpIdxMainPage: Int
				// The column is read as a 64-bit integer and narrowed with toInt, so a stored
				// value outside Int range keeps only its low 32 bits.
				_tmpIdxMainPage = _stmt.getLong(_columnIndexOfIdxMainPage).toInt()
				_result = ContextPojo(_tmpId,_tmpUserToken,_tmpIdxMainPage)
			} else {
				_result = null
			}
			return _result
		} finally {
			// The close sits in finally so the statement is released even when a column lookup or
			// read throws.
			_stmt.close()
		}
	}
}
