/*
 * Executes the given SQL once with only accountId bound to its first placeholder. The finally
 * block closes the prepared statement whether step succeeds or throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
internal suspend fun SQLiteConnection.clearFavoriteObservations(sql: String, accountId: Long) {
            val _stmt: SQLiteStatement = prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, accountId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
