/*
 * Runs the given SQL once with appId bound to placeholder 1 and userId to placeholder 2, and
 * closes the statement even if the step throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public suspend fun deleteTask(
  __connection: SQLiteConnection,
  sql: String,
  appId: Long,
  userId: Long,
) {
  val _stmt: SQLiteStatement = __connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, appId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, userId)
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
