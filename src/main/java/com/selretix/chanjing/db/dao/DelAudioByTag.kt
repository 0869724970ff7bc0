/*
 * Runs the given SQL once with tagId bound as text to placeholder 1, and closes the statement
 * whether or not the step throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public suspend fun delAudioByTag(
  __connection: SQLiteConnection,
  sql: String,
  tagId: String,
) {
  val _stmt: SQLiteStatement = __connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, tagId)
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
