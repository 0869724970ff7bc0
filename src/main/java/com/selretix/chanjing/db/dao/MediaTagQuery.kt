/*
 * Runs SQL that takes no parameters and maps every result row to a MediaTag, in the order the rows
 * come back. An empty result gives an empty list. The columns id, name, pId, update_time and
 * weight must all be selected, or the lookup throws before any row is read. The statement is
 * closed in finally.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.common.MediaTag

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ArrayInDataClass", "SimplifiableCall")
internal suspend fun audioTag(connection: SQLiteConnection, sql: String): List<MediaTag> {
  val stmt = connection.prepare(sql)
  try {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(stmt, "name")
    val _columnIndexOfPId: Int = getColumnIndexOrThrow(stmt, "pId")
    val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(stmt, "update_time")
    val _columnIndexOfWeight: Int = getColumnIndexOrThrow(stmt, "weight")
    val _result: MutableList<MediaTag> = mutableListOf()
    // Each step() advances one row, and the loop ends when it returns false.
    while (stmt.step()) {
      val _item: MediaTag
      val _tmpId: String
      _tmpId = stmt.getText(_columnIndexOfId)
      val _tmpName: String
      _tmpName = stmt.getText(_columnIndexOfName)
      val _tmpPId: String
      _tmpPId = stmt.getText(_columnIndexOfPId)
      val _tmpUpdateTime: Long
      _tmpUpdateTime = stmt.getLong(_columnIndexOfUpdateTime)
      val _tmpWeight: Int
      // weight is stored as 64-bit and narrowed to Int with toInt().
      _tmpWeight = stmt.getLong(_columnIndexOfWeight).toInt()
      _item = MediaTag(_tmpId,_tmpName,_tmpPId,_tmpUpdateTime,_tmpWeight)
      _result.add(_item)
    }
    return _result
  } finally {
    stmt.close()
  }
}
