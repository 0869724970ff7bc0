/*
 * Prepares the given SQL on the connection, steps it once, and closes the statement even if the
 * step throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public suspend fun delAudio(__connection: SQLiteConnection, sql: String) {
  val _stmt: SQLiteStatement = __connection.prepare(sql)
  try {
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
