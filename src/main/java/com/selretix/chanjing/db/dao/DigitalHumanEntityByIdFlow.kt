/*
 * Fetches one DigitalHumanPojo by id through caller-supplied SQL on an already open connection,
 * and returns null when nothing matches. digitalHumanEntityByIdFlow follows the same steps as
 * digitalHumanEntityById: prepare, bind the id, resolve column positions, step once and map the
 * first row. Despite its name, it returns a plain nullable value, running the query once per call.
 * The statement is closed in a finally block.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPojo

/**
 * The caller's SQL needs exactly the id placeholder and all the columns named below. Any rows
 * after the first are never read.
 */
internal fun digitalHumanEntityByIdFlow(
    _connection: SQLiteConnection,
    _sql: String,
    id: String,
): DigitalHumanPojo? {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    // The id goes into the first placeholder, because SQLite numbers parameters from 1.
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, id)
    // Each name is turned into a position up front; a name absent from the result set throws
    // before any row is touched.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
    val _columnIndexOfPicUrl: Int = getColumnIndexOrThrow(_stmt, "picUrl")
    val _columnIndexOfWebpUrl: Int = getColumnIndexOrThrow(_stmt, "webpUrl")
    val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
    val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
    val _columnIndexOfAudioManId: Int = getColumnIndexOrThrow(_stmt, "audioManId")
    val _columnIndexOfDefaultAudioManId: Int = getColumnIndexOrThrow(_stmt, "defaultAudioManId")
    val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
    val _columnIndexOfPersonType: Int = getColumnIndexOrThrow(_stmt, "personType")
    val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_stmt, "grade")
    val _columnIndexOfDigitalPersonType: Int = getColumnIndexOrThrow(_stmt, "digitalPersonType")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
    val _columnIndexOfAgencyStatus: Int = getColumnIndexOrThrow(_stmt, "agencyStatus")
    val _columnIndexOfTransparentStatus: Int = getColumnIndexOrThrow(_stmt, "transparentStatus")
    val _columnIndexOfTransparentTaskId: Int = getColumnIndexOrThrow(_stmt, "transparentTaskId")
    val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
    val _columnIndexOfIsFigureRosterComplete: Int = getColumnIndexOrThrow(_stmt, "isFigureRosterComplete")
    val _result: DigitalHumanPojo?
    if (_stmt.step()) {
      val _tmpId: String
      // Non-null String fields, so no isNull check precedes getText.
      _tmpId = _stmt.getText(_columnIndexOfId)
      val _tmpName: String
      _tmpName = _stmt.getText(_columnIndexOfName)
      val _tmpUrl: String?
      if (_stmt.isNull(_columnIndexOfUrl)) {
        _tmpUrl = null
      } else {
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
      }
      val _tmpPicUrl: String?
      if (_stmt.isNull(_columnIndexOfPicUrl)) {
        _tmpPicUrl = null
      } else {
        _tmpPicUrl = _stmt.getText(_columnIndexOfPicUrl)
      }
      val _tmpWebpUrl: String?
      if (_stmt.isNull(_columnIndexOfWebpUrl)) {
        _tmpWebpUrl = null
      } else {
        _tmpWebpUrl = _stmt.getText(_columnIndexOfWebpUrl)
      }
      // Nullable dimensions: SQL NULL stays null, and anything else is narrowed from Long to Int,
      // keeping only the low 32 bits.
      val _tmpWidth: Int?
      if (_stmt.isNull(_columnIndexOfWidth)) {
        _tmpWidth = null
      } else {
        _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
      }
      val _tmpHeight: Int?
      if (_stmt.isNull(_columnIndexOfHeight)) {
        _tmpHeight = null
      } else {
        _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
      }
      val _tmpAudioManId: String?
      if (_stmt.isNull(_columnIndexOfAudioManId)) {
        _tmpAudioManId = null
      } else {
        _tmpAudioManId = _stmt.getText(_columnIndexOfAudioManId)
      }
      val _tmpDefaultAudioManId: String?
      if (_stmt.isNull(_columnIndexOfDefaultAudioManId)) {
        _tmpDefaultAudioManId = null
      } else {
        _tmpDefaultAudioManId = _stmt.getText(_columnIndexOfDefaultAudioManId)
      }
      val _tmpGender: String?
      if (_stmt.isNull(_columnIndexOfGender)) {
        _tmpGender = null
      } else {
        _tmpGender = _stmt.getText(_columnIndexOfGender)
      }
      val _tmpPersonType: String?
      if (_stmt.isNull(_columnIndexOfPersonType)) {
        _tmpPersonType = null
      } else {
        _tmpPersonType = _stmt.getText(_columnIndexOfPersonType)
      }
      val _tmpGrade: Int?
      if (_stmt.isNull(_columnIndexOfGrade)) {
        _tmpGrade = null
      } else {
        _tmpGrade = _stmt.getLong(_columnIndexOfGrade).toInt()
      }
      val _tmpDigitalPersonType: Int?
      if (_stmt.isNull(_columnIndexOfDigitalPersonType)) {
        _tmpDigitalPersonType = null
      } else {
        _tmpDigitalPersonType = _stmt.getLong(_columnIndexOfDigitalPersonType).toInt()
      }
      val _tmpType: String?
      if (_stmt.isNull(_columnIndexOfType)) {
        _tmpType = null
      } else {
        _tmpType = _stmt.getText(_columnIndexOfType)
      }
      // Status columns map to non-null Int and are narrowed without a null check.
      val _tmpAgencyStatus: Int
      _tmpAgencyStatus = _stmt.getLong(_columnIndexOfAgencyStatus).toInt()
      val _tmpTransparentStatus: Int
      _tmpTransparentStatus = _stmt.getLong(_columnIndexOfTransparentStatus).toInt()
      val _tmpTransparentTaskId: String?
      if (_stmt.isNull(_columnIndexOfTransparentTaskId)) {
        _tmpTransparentTaskId = null
      } else {
        _tmpTransparentTaskId = _stmt.getText(_columnIndexOfTransparentTaskId)
      }
      // Any non-zero stored value counts as true; only 0 is false.
      val _tmpIsCustom: Boolean
      val _tmp: Int
      _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
      _tmpIsCustom = _tmp != 0
      val _tmpIsFigureRosterComplete: Boolean
      val _tmp_1: Int
      _tmp_1 = _stmt.getLong(_columnIndexOfIsFigureRosterComplete).toInt()
      _tmpIsFigureRosterComplete = _tmp_1 != 0
      // The constructor call is positional, so a new column must be added here in the matching
      // position.
      _result = DigitalHumanPojo(_tmpId,_tmpName,_tmpUrl,_tmpPicUrl,_tmpWebpUrl,_tmpWidth,_tmpHeight,_tmpAudioManId,_tmpDefaultAudioManId,_tmpGender,_tmpPersonType,_tmpGrade,_tmpDigitalPersonType,_tmpType,_tmpAgencyStatus,_tmpTransparentStatus,_tmpTransparentTaskId,_tmpIsCustom,_tmpIsFigureRosterComplete)
    } else {
      _result = null
    }
    return _result
  } finally {
    // Runs on every exit, including when a read throws.
    _stmt.close()
  }
}
