/*
 * Binds personId first and each retained figure id after it, runs the delete once, then closes the
 * statement.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun deleteStaleDigitalHumanFigures(
  _connection: SQLiteConnection,
  _sql: String,
  personId: String,
  retainedFigureIds: List<String>,
) {
  val _stmt = _connection.prepare(_sql)
  try {
    _stmt.bindText(1, personId)
    // Index 1 already holds personId, so three retained ids fill indexes 2, 3 and 4.
    var _argIndex = 2
    for (_item in retainedFigureIds) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
