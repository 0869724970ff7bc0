/*
 * Looks up a nullable favorite flag for one account and SKU. It binds accountId to parameter 1 and
 * skuId to parameter 2, then reads column 0 of the first row.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class DigitalHumanCatalogDaoImplFavoriteFlow1(
  private val sql: String,
  private val accountId: Long,
  private val skuId: String,
) : suspend (SQLiteConnection) -> Boolean? {
  public override suspend operator fun invoke(_connection: SQLiteConnection): Boolean? {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, skuId)
      val _result: Boolean?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0).toInt()
        }
        // The result is tri-state: a missing row or a NULL value gives null, 0 gives false, and
        // any other integer gives true.
        _result = _tmp?.let { it != 0 }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
