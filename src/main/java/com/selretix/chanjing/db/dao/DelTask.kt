/*
 * Runs the given SQL once with taskId bound as text to placeholder 1, and closes the statement
 * even if the step throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public suspend fun delTask(
  __connection: SQLiteConnection,
  sql: String,
  taskId: String,
) {
  val _stmt: SQLiteStatement = __connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, taskId)
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
