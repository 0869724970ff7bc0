/*
 * Looks up a single audio row by id on a caller-supplied connection and SQL string, and maps it to
 * an AudioPojo, or to null when nothing matches. Each column is located by name after the id is
 * bound. Then the first row, if any, is decoded field by field. The prepared statement belongs to
 * this function and is closed in finally. The connection stays under the caller's control.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.comfy.AudioPojo

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ArrayInDataClass", "SimplifiableCall")
internal suspend fun audioById(
  connection: SQLiteConnection,
  sql: String,
  id: String,
): AudioPojo? {
  val stmt = connection.prepare(sql)
  try {
    var argIndex = 1
    // Binds the id to the first placeholder. SQL with no placeholder, or with more than one, is
    // not adjusted here.
    stmt.bindText(argIndex, id)
    // Each lookup throws when the named column is absent from the result. A query that omits, for
    // example, "grade" fails before any data is read.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(stmt, "name")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(stmt, "url")
    val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(stmt, "isFav")
    val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(stmt, "createAt")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(stmt, "type")
    val _columnIndexOfLang: Int = getColumnIndexOrThrow(stmt, "lang")
    val _columnIndexOfTtsType: Int = getColumnIndexOrThrow(stmt, "ttsType")
    val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(stmt, "speed")
    val _columnIndexOfPitch: Int = getColumnIndexOrThrow(stmt, "pitch")
    val _columnIndexOfVolume: Int = getColumnIndexOrThrow(stmt, "volume")
    val _columnIndexOfGender: Int = getColumnIndexOrThrow(stmt, "gender")
    val _columnIndexOfGrade: Int = getColumnIndexOrThrow(stmt, "grade")
    // Assigned on both branches below: a new AudioPojo when step() finds a row, otherwise null.
    val _result: AudioPojo?
    if (stmt.step()) {
      val _tmpId: String
      _tmpId = stmt.getText(_columnIndexOfId)
      val _tmpName: String
      _tmpName = stmt.getText(_columnIndexOfName)
      // Only url may be null. The text columns that follow are read with getText and no null
      // check.
      val _tmpUrl: String?
      if (stmt.isNull(_columnIndexOfUrl)) {
        _tmpUrl = null
      } else {
        _tmpUrl = stmt.getText(_columnIndexOfUrl)
      }
      val _tmpIsFav: Boolean
      val _tmp: Int
      // The stored integer becomes a Boolean by comparing it with zero, so 0 gives false and -1
      // gives true.
      _tmp = stmt.getLong(_columnIndexOfIsFav).toInt()
      _tmpIsFav = _tmp != 0
      val _tmpCreateAt: Long
      _tmpCreateAt = stmt.getLong(_columnIndexOfCreateAt)
      val _tmpType: String
      _tmpType = stmt.getText(_columnIndexOfType)
      val _tmpLang: String
      _tmpLang = stmt.getText(_columnIndexOfLang)
      val _tmpTtsType: String
      _tmpTtsType = stmt.getText(_columnIndexOfTtsType)
      val _tmpSpeed: Double
      _tmpSpeed = stmt.getDouble(_columnIndexOfSpeed)
      val _tmpPitch: Double
      _tmpPitch = stmt.getDouble(_columnIndexOfPitch)
      val _tmpVolume: Int
      _tmpVolume = stmt.getLong(_columnIndexOfVolume).toInt()
      val _tmpGender: String
      _tmpGender = stmt.getText(_columnIndexOfGender)
      val _tmpGrade: Int
      // grade, like volume, is narrowed from Long to Int.
      _tmpGrade = stmt.getLong(_columnIndexOfGrade).toInt()
      _result =
          AudioPojo(_tmpId,_tmpName,_tmpUrl,_tmpIsFav,_tmpCreateAt,_tmpType,_tmpLang,_tmpTtsType,_tmpSpeed,_tmpPitch,_tmpVolume,_tmpGender,_tmpGrade)
    } else {
      _result = null
    }
    // A single row is mapped. Any further rows from the query are discarded when the statement
    // closes.
    return _result
  } finally {
    stmt.close()
  }
}
