/*
 * Binds every music tag id as text to the placeholders from index one upward, executes once, and
 * always releases the statement.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun deleteMusicTagsByIds(
  _connection: SQLiteConnection,
  _sql: String,
  ids: List<String>,
) {
  val _stmt = _connection.prepare(_sql)
  try {
    var _argIndex = 1
    for (_item in ids) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
