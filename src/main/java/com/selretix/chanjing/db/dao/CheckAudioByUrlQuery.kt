/*
 * Looks up an audio record by url, using SQL and a connection that the caller supplies. It returns
 * the first matching row as an AudioPojo, or null when nothing matches. The url is bound to the
 * first placeholder and columns are resolved by name. The statement is stepped at most once, so
 * any further matching rows are ignored.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.comfy.AudioPojo

/**
 * The caller owns the receiver connection and decides any transaction; this function only
 * prepares, reads and closes its own statement.
 */
internal suspend fun SQLiteConnection.checkAudioByUrl(_sql: String, url: String): AudioPojo? {
  val _stmt: SQLiteStatement = prepare(_sql)
  try {
    var _argIndex: Int = 1
    // SQLite placeholders are numbered from 1, so the url fills the first ? in _sql.
    _stmt.bindText(_argIndex, url)
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
    val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
    val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "createAt")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
    val _columnIndexOfLang: Int = getColumnIndexOrThrow(_stmt, "lang")
    val _columnIndexOfTtsType: Int = getColumnIndexOrThrow(_stmt, "ttsType")
    val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
    val _columnIndexOfPitch: Int = getColumnIndexOrThrow(_stmt, "pitch")
    val _columnIndexOfVolume: Int = getColumnIndexOrThrow(_stmt, "volume")
    val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
    val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_stmt, "grade")
    val _result: AudioPojo?
    if (_stmt.step()) {
      val _tmpId: String
      _tmpId = _stmt.getText(_columnIndexOfId)
      val _tmpName: String
      _tmpName = _stmt.getText(_columnIndexOfName)
      val _tmpUrl: String?
      if (_stmt.isNull(_columnIndexOfUrl)) {
        _tmpUrl = null
      } else {
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
      }
      val _tmpIsFav: Boolean
      val _tmp: Int
      // The flag column holds an integer, so 0 becomes false and any other value becomes true.
      _tmp = _stmt.getLong(_columnIndexOfIsFav).toInt()
      _tmpIsFav = _tmp != 0
      val _tmpCreateAt: Long
      _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
      val _tmpType: String
      _tmpType = _stmt.getText(_columnIndexOfType)
      val _tmpLang: String
      _tmpLang = _stmt.getText(_columnIndexOfLang)
      val _tmpTtsType: String
      _tmpTtsType = _stmt.getText(_columnIndexOfTtsType)
      val _tmpSpeed: Double
      _tmpSpeed = _stmt.getDouble(_columnIndexOfSpeed)
      val _tmpPitch: Double
      _tmpPitch = _stmt.getDouble(_columnIndexOfPitch)
      val _tmpVolume: Int
      _tmpVolume = _stmt.getLong(_columnIndexOfVolume).toInt()
      val _tmpGender: String
      _tmpGender = _stmt.getText(_columnIndexOfGender)
      val _tmpGrade: Int
      _tmpGrade = _stmt.getLong(_columnIndexOfGrade).toInt()
      _result = AudioPojo(_tmpId,_tmpName,_tmpUrl,_tmpIsFav,_tmpCreateAt,_tmpType,_tmpLang,_tmpTtsType,_tmpSpeed,_tmpPitch,_tmpVolume,_tmpGender,_tmpGrade)
    } else {
      _result = null
    }
    return _result
  } finally {
    // The statement is closed on every exit after prepare succeeds, including an exception from a
    // missing column.
    _stmt.close()
  }
}
