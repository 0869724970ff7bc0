/*
 * Reads the first column of the first row of a query as a nullable Boolean, like the account-only
 * lookup, but fills seven placeholders from three values. The caller supplies the connection and
 * SQL, and finally closes the statement on every exit.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

// Null when no row matches or the column is NULL; otherwise whether the value is non-zero.
public suspend fun favoriteState(
        _connection: SQLiteConnection,
        sql: String,
        accountId: Long,
        skuId: String,
        authorityFavoriteFeedKey: String,
    ): Boolean? {
        val _stmt = _connection.prepare(sql)
        return try {
            // Binding order is ?1 accountId, ?2 skuId, ?3 accountId, ?4 skuId, ?5 and ?6
            // authorityFavoriteFeedKey, and ?7 skuId. If the placeholder layout in the SQL
            // changes, this sequence must change with it.
            var _argIndex = 1
            _stmt.bindLong(_argIndex, accountId)
            _argIndex = 2
            _stmt.bindText(_argIndex, skuId)
            _argIndex = 3
            _stmt.bindLong(_argIndex, accountId)
            _argIndex = 4
            _stmt.bindText(_argIndex, skuId)
            _argIndex = 5
            _stmt.bindText(_argIndex, authorityFavoriteFeedKey)
            _argIndex = 6
            _stmt.bindText(_argIndex, authorityFavoriteFeedKey)
            _argIndex = 7
            _stmt.bindText(_argIndex, skuId)
            // Only the first row matters. With no row at all the result is null, the same as a
            // NULL column.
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
                    // For example, 2 gives true and 0 gives false.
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
