/*
 * Runs the supplied delete statement once, with each audio id bound as text to the placeholders
 * starting at index one, then closes it.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun deleteAudioTagsCrossByAudioIds(
  _connection: SQLiteConnection,
  _sql: String,
  audioIds: List<String>,
) {
  val _stmt = _connection.prepare(_sql)
  try {
    var _argIndex = 1
    for (_item in audioIds) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
