/*
 * Runs a prebuilt raw query and turns each row into a DigitalHumanListItemModel, closing the
 * statement even if mapping throws.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.DigitalHumanListItemModel

internal suspend fun dhByFeedKey(_connection: SQLiteConnection, _converterQuery: RoomRawQuery): List<DigitalHumanListItemModel> {
  val _stmt = _connection.prepare(_converterQuery.sql)
  try {
    // The query's own binding function fills its placeholders, and it must run before the first
    // step.
    _converterQuery.getBindingFunction().invoke(_stmt)
    val _result = mutableListOf<DigitalHumanListItemModel>()
    while (_stmt.step()) {
      val _tmpId: String
      val _stmtcol0: String = _stmt.getText(0)
      _tmpId = _stmtcol0
      val _tmpName: String
      val _stmtcol1: String = _stmt.getText(1)
      _tmpName = _stmtcol1
      val _tmpCover: String?
      if (_stmt.isNull(2)) {
        _tmpCover = null
      } else {
        val _stmtcol2: String = _stmt.getText(2)
        _tmpCover = _stmtcol2
      }
      val _tmpIsPrivate: Boolean
      val _stmtcol3: Int = _stmt.getLong(3).toInt()
      // The flag is true for any nonzero value, so only 0 gives false.
      _tmpIsPrivate = _stmtcol3 != 0
      _result.add(DigitalHumanListItemModel(_tmpId, _tmpName, _tmpCover, _tmpIsPrivate))
    }
    return _result
  } finally {
    _stmt.close()
  }
}
