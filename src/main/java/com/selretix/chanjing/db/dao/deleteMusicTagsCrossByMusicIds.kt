/*
 * Binds each music id, in order, to placeholders starting at index one, runs the delete in a
 * single step, then closes.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun deleteMusicTagsCrossByMusicIds(
  _connection: SQLiteConnection,
  _sql: String,
  musicIds: List<String>,
) {
  val _stmt = _connection.prepare(_sql)
  try {
    var _argIndex = 1
    for (_item in musicIds) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
