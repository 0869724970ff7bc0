/*
 * Reads at most one DownloadStatus from a query supplied by the caller, binding localFilePath to
 * its first parameter.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Only the first row is mapped; any further rows are ignored, and an empty result gives null. The
 * query must return requestUrl, savePath and status, or getColumnIndexOrThrow throws.
 */
@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
private suspend fun findCloudDownloadUrl_SusFun(
  _connection: SQLiteConnection,
  _sql: String,
  localFilePath: String,
): DownloadStatus? {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, localFilePath)
    val _columnIndexOfRequestUrl: Int = getColumnIndexOrThrow(_stmt, "requestUrl")
    val _columnIndexOfSavePath: Int = getColumnIndexOrThrow(_stmt, "savePath")
    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _result: DownloadStatus?
    if (_stmt.step()) {
      val _tmpRequestUrl: String
      _tmpRequestUrl = _stmt.getText(_columnIndexOfRequestUrl)
      val _tmpSavePath: String
      _tmpSavePath = _stmt.getText(_columnIndexOfSavePath)
      val _tmpStatus: Boolean
      val _tmp: Int
      _tmp = _stmt.getLong(_columnIndexOfStatus).toInt()
      // A stored 0 reads as false, and 1, 2 or any other nonzero value reads as true.
      _tmpStatus = _tmp != 0
      _result = DownloadStatus(_tmpRequestUrl, _tmpSavePath, _tmpStatus)
    } else {
      _result = null
    }
    return _result
  } finally {
    // The statement is closed both after the return and when reading throws.
    _stmt.close()
  }
}
