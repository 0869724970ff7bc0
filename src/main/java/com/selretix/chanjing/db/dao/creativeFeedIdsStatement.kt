/*
 * Runs a query with feedKey in the first placeholder and each id after it, returning the first
 * column of all result rows as text.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun creativeFeedIdsStatement(
  connection: SQLiteConnection,
  sql: String,
  feedKey: String,
  ids: List<String>,
): List<String> {
  val _stmt = connection.prepare(sql)
  try {
    var _argIndex = 1
    _stmt.bindText(_argIndex, feedKey)
    // Slot 1 already holds feedKey, so ids start at 2: ids ["x","y"] fill slots 2 and 3.
    _argIndex = 2
    for (_item in ids) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    val _result: MutableList<String> = mutableListOf()
    while (_stmt.step()) {
      val _item_1: String
      _item_1 = _stmt.getText(0)
      _result.add(_item_1)
    }
    return _result
  } finally {
    _stmt.close()
  }
}
