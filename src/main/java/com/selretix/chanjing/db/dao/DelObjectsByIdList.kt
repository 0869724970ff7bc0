/*
 * Binds every id as text, runs the SQL once, and closes the statement on every path.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public suspend fun delObjects(
  __connection: SQLiteConnection,
  sql: String,
  ids: List<String>,
) {
  val _stmt: SQLiteStatement = __connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    // Ids fill placeholders in list order, so ["a", "b"] binds placeholders 1 and 2.
    for (_item: String in ids) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
