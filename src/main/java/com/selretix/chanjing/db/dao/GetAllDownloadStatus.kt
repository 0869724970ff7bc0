/*
 * Maps every row of a caller-supplied query into a list of DownloadStatus values and closes the
 * statement afterwards.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
private suspend fun getAllDownloadStatus_SusFun(_connection: SQLiteConnection, _sql: String):
    List<DownloadStatus> {
  // Nothing is bound to this statement. The query must return requestUrl, savePath and status, or
  // getColumnIndexOrThrow throws.
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    val _columnIndexOfRequestUrl: Int = getColumnIndexOrThrow(_stmt, "requestUrl")
    val _columnIndexOfSavePath: Int = getColumnIndexOrThrow(_stmt, "savePath")
    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
    // The list starts empty and is returned as it is when the query yields no rows, so callers get
    // an empty list and never null.
    val _result: MutableList<DownloadStatus> = mutableListOf()
    // Each step() moves to the next row in the order the query gives, and the loop ends when
    // step() returns false.
    while (_stmt.step()) {
      val _item: DownloadStatus
      val _tmpRequestUrl: String
      _tmpRequestUrl = _stmt.getText(_columnIndexOfRequestUrl)
      val _tmpSavePath: String
      _tmpSavePath = _stmt.getText(_columnIndexOfSavePath)
      val _tmpStatus: Boolean
      val _tmp: Int
      _tmp = _stmt.getLong(_columnIndexOfStatus).toInt()
      // As with the other readers, 0 maps to false and any nonzero value maps to true.
      _tmpStatus = _tmp != 0
      _item = DownloadStatus(_tmpRequestUrl, _tmpSavePath, _tmpStatus)
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}
