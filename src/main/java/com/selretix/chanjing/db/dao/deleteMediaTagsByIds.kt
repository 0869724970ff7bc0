/*
 * Binds each id in list order to placeholders one through n of the given SQL, steps once, and
 * closes in finally.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun deleteMediaTagsByIds(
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
