/*
 * Runs a prepared delete with personId bound to placeholder one, and closes the statement even if
 * stepping throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun deleteDigitalHumanFigures(_connection: SQLiteConnection, _sql: String, personId: String) {
  val _stmt = _connection.prepare(_sql)
  try {
    _stmt.bindText(1, personId)
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
