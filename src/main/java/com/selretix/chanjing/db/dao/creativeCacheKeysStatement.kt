/*
 * Runs a query whose placeholders are filled by the given keys and collects the first column of
 * every result row as text.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun creativeCacheKeysStatement(
  connection: SQLiteConnection,
  sql: String,
  keys: List<String>,
): List<String> {
  val _stmt = connection.prepare(sql)
  try {
    var _argIndex = 1
    // Slots are numbered from 1 in list order, so keys ["a","b"] fill placeholders 1 and 2.
    for (_item in keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    val _result: MutableList<String> = mutableListOf()
    while (_stmt.step()) {
      val _item_1: String
      // Only column 0 is read, whatever else the SELECT returns.
      _item_1 = _stmt.getText(0)
      _result.add(_item_1)
    }
    return _result
  } finally {
    _stmt.close()
  }
}
