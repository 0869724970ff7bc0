/*
 * Binds one feed key to a single-parameter query and reports whether the first column of its first
 * row is non-zero, returning false when no row comes back.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class DigitalHumanCatalogDaoImplFavoriteAuthorityComplete2(
  private val sql: String,
  private val authorityFavoriteFeedKey: String,
) : suspend (SQLiteConnection) -> Boolean {
  public override suspend operator fun invoke(_connection: SQLiteConnection): Boolean {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, authorityFavoriteFeedKey)
      val _result: Boolean
      // Only the first row is read; 0 gives false and any other value gives true.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
