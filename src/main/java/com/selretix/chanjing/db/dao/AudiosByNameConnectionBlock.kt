/*
 * Turns every row of a caller-supplied raw query into an AudioPojo and returns them as a list. The
 * caller passes in an already-open connection. invoke prepares the query, applies the query's own
 * argument binder, resolves each column index by name, then steps through the rows. The statement
 * is closed in the finally block whether reading succeeds or throws. AudiosByNameQueryBlock calls
 * this with a connection it gets from performSuspending.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.comfy.AudioPojo

@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR", "ANNOTATION_TARGET_MISMATCH", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "DEPRECATION", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION", "UNREACHABLE_CODE", "UNUSED_VARIABLE")
internal class AudiosByNameConnectionBlock(
  private val _converterQuery: RoomRawQuery,
) {
  public suspend operator fun invoke(_connection: SQLiteConnection): List<AudioPojo> {
    // The prepared statement belongs to this call alone and is released in the finally block
    // below, so it must not escape this method.
    val _stmt: SQLiteStatement = _connection.prepare(_converterQuery.sql)
    try {
      // The binder must run before the first step. Any placeholder left unbound is read by SQLite
      // as NULL, which silently changes what the query matches.
      _converterQuery.getBindingFunction().invoke(_stmt)
      // Columns are looked up by name, so the SELECT may list them in any order. If a name is
      // missing from the result, for example a query that leaves out grade, the lookup throws
      // before any row is read.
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
      val _result: MutableList<AudioPojo> = mutableListOf()
      // step returns true once per available row and false when the rows run out. A query that
      // matches nothing returns an empty list, never null.
      while (_stmt.step()) {
        val _item: AudioPojo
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
        // isFav is stored as an integer: 0 maps to false and any other value, such as 1, maps to
        // true.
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
        // Arguments are passed by position, so this order must match AudioPojo's constructor
        // parameters exactly.
        _item = AudioPojo(_tmpId,_tmpName,_tmpUrl,_tmpIsFav,_tmpCreateAt,_tmpType,_tmpLang,_tmpTtsType,_tmpSpeed,_tmpPitch,_tmpVolume,_tmpGender,_tmpGrade)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
