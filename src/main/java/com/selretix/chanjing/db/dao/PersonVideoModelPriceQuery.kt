/*
 * Runs a write statement with two arguments: price, widened to Long, goes in slot 1 and userId in
 * slot 2. A single step executes it, and the statement is closed even if binding or stepping
 * throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal suspend fun personVideoModelPriceQuery(
	_connection: SQLiteConnection,
	sql: String,
	price: Int,
	userId: Long,
) {
	val _stmt: SQLiteStatement = _connection.prepare(sql)
	try {
		var _argIndex: Int = 1
		_stmt.bindLong(_argIndex, price.toLong())
		_argIndex = 2
		_stmt.bindLong(_argIndex, userId)
		_stmt.step()
	} finally {
		_stmt.close()
	}
}
