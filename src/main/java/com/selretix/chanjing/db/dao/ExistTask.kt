/*
 * Runs the given SQL with taskId bound as text to placeholder 1 and turns the first column of the
 * first row into a Boolean.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public suspend fun existTask(
  __connection: SQLiteConnection,
  sql: String,
  taskId: String,
): Boolean {
  val _stmt: SQLiteStatement = __connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, taskId)
    val _result: Boolean
    // An empty result gives false; otherwise 1 gives true and 0 gives false.
    if (_stmt.step()) {
      val _tmp: Int
      _tmp = _stmt.getLong(0).toInt()
      _result = _tmp != 0
    } else {
      _result = false
    }
    return _result
  } finally {
    _stmt.close()
  }
}
