/*
 * Binds one feed key and collects column 0 of every returned row as a string, keeping the row
 * order the SQL produces; an empty result gives an empty list.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class DigitalHumanCatalogDaoImplFavoriteObjectIdsInOrder2(
  private val sql: String,
  private val favoriteSkuFeedKey: String,
) : suspend (SQLiteConnection) -> List<String> {
  public override suspend operator fun invoke(_connection: SQLiteConnection): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, favoriteSkuFeedKey)
      val _result: MutableList<String> = mutableListOf()
      // Duplicates are kept, so the list matches the rows one to one.
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
