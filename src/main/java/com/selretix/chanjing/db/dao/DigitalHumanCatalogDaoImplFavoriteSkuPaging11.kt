/*
 * Executes a raw query on a caller-supplied connection and maps each row into a
 * PublicDigitalHumanFavoriteSkuListItemPojo. The RoomRawQuery carries both the SQL and the binding
 * function that fills its parameters, so this class does no binding of its own. Columns are read
 * by position 0 to 6, so the query must select them in that order.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuListItemPojo

internal class DigitalHumanCatalogDaoImplFavoriteSkuPaging11(
  private val query: RoomRawQuery,
) : suspend (SQLiteConnection) -> List<PublicDigitalHumanFavoriteSkuListItemPojo> {
  public override suspend operator fun invoke(_connection: SQLiteConnection): List<PublicDigitalHumanFavoriteSkuListItemPojo> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    try {
      // Parameters must be bound before the first step, and the finally block closes the statement
      // even if binding or reading throws.
      query.getBindingFunction().invoke(_stmt)
      val _result: MutableList<PublicDigitalHumanFavoriteSkuListItemPojo> = mutableListOf()
      while (_stmt.step()) {
        val _item: PublicDigitalHumanFavoriteSkuListItemPojo
        val _tmpObjectId: String
        _tmpObjectId = _stmt.getText(0)
        val _tmpSpuId: String?
        if (_stmt.isNull(1)) {
          _tmpSpuId = null
        } else {
          _tmpSpuId = _stmt.getText(1)
        }
        val _tmpPersonId: String?
        if (_stmt.isNull(2)) {
          _tmpPersonId = null
        } else {
          _tmpPersonId = _stmt.getText(2)
        }
        val _tmpReferralCodeFeedKey: String
        _tmpReferralCodeFeedKey = _stmt.getText(3)
        val _tmpIdentifierId: String?
        if (_stmt.isNull(4)) {
          _tmpIdentifierId = null
        } else {
          _tmpIdentifierId = _stmt.getText(4)
        }
        val _tmpFavoriteSortEpochMillis: Int
        _tmpFavoriteSortEpochMillis = _stmt.getLong(5).toInt()
        val _tmp: Int?
        if (_stmt.isNull(6)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(6).toInt()
        }
        val _tmpIsFavorite: Boolean?
        val _tmp_1: Int? = _tmp
        // Column 6 is a tri-state flag: NULL stays null, 0 is false, and any other value is true.
        _tmpIsFavorite = _tmp_1?.let { it != 0 }
        _item = PublicDigitalHumanFavoriteSkuListItemPojo(_tmpObjectId,_tmpSpuId,_tmpPersonId,_tmpReferralCodeFeedKey,_tmpIdentifierId,_tmpFavoriteSortEpochMillis,_tmpIsFavorite)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
