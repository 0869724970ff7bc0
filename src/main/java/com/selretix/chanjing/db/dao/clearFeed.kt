/*
 * Executes caller-supplied SQL a single time with feedKey bound as text to placeholder 1, and
 * releases the statement in finally even if stepping throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
internal suspend fun SQLiteConnection.clearFeed(sql: String, feedKey: String) {
            val _stmt: SQLiteStatement = prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, feedKey)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
