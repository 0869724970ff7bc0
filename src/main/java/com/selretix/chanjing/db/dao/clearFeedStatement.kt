/*
 * Runs one write statement with feedKey in slot 1 and idxPage in slot 2, stepping once and closing
 * the statement in finally.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun clearFeedStatement(
  connection: SQLiteConnection,
  sql: String,
  feedKey: String,
  idxPage: Int,
) {
  val _stmt = connection.prepare(sql)
  try {
    var _argIndex = 1
    _stmt.bindText(_argIndex, feedKey)
    _argIndex = 2
    _stmt.bindInt(_argIndex, idxPage)
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
