/*
 * Runs a query bound with an account id and a SKU id and reads the first column of its first row
 * as a nullable Boolean. The caller supplies the connection and SQL, and the statement is closed
 * in finally on every path.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

// Null when no row matches or the column is NULL; otherwise whether the value is non-zero.
public suspend fun favoriteState(
        _connection: SQLiteConnection,
        sql: String,
        accountId: Long,
        skuId: String,
    ): Boolean? {
        val _stmt = _connection.prepare(sql)
        return try {
            // Placeholders are 1-based: ?1 receives accountId and ?2 receives skuId.
            var _argIndex = 1
            _stmt.bindLong(_argIndex, accountId)
            _argIndex = 2
            _stmt.bindText(_argIndex, skuId)
            // Only the first row is read, and any further rows are ignored.
            if (_stmt.step()) {
                val _result: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(0).toInt()
                }
                val _tmpResult: Int? = _tmp
                if (_tmpResult == null) {
                    _result = null
                } else {
                    // Any non-zero value counts as true. For example, 1 or -1 give true, and 0
                    // gives false.
                    _result = _tmpResult != 0
                }
                _result
            } else {
                null
            }
        } finally {
            _stmt.close()
        }
    }
