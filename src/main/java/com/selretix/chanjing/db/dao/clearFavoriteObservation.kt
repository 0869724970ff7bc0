/*
 * Executes the given SQL once with accountId bound to placeholder 1 and skuId to placeholder 2, so
 * the statement must list them in that order.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public suspend fun SQLiteConnection.`clearFavoriteObservation`(
  sql: String,
  accountId: Long,
  skuId: String,
): Unit {
  val _stmt: SQLiteStatement = prepare(sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, accountId)
    _argIndex = 2
    _stmt.bindText(_argIndex, skuId)
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
