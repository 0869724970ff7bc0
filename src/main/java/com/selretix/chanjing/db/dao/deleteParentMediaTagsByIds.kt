/*
 * Binds each id, in list order, to the placeholders of the given SQL from index one, steps once,
 * and closes afterwards.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun deleteParentMediaTagsByIds(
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
