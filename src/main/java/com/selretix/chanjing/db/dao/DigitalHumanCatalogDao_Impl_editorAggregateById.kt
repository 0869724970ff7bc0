/*
 * Looks up at most one aggregate row by its key and turns it into an EditorPublicAggregatePojo, or
 * returns null when nothing matches. The caller supplies both the open connection and the SQL
 * text. The function binds the key, resolves the twelve expected columns by name, reads the first
 * row and closes the statement on every exit path.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePojo

internal suspend fun editorAggregateById(_connection: SQLiteConnection, sql: String, aggregateKey: String): EditorPublicAggregatePojo? {
  val _stmt: SQLiteStatement = _connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    // SQLite parameters are numbered from 1, so the key fills the first placeholder of the
    // supplied SQL.
    _stmt.bindText(_argIndex, aggregateKey)
    // Indices are resolved by name, so column order in the SELECT does not matter, but any missing
    // column throws before a row is read.
    val _columnIndexOfAggregateKey: Int = getColumnIndexOrThrow(_stmt, "aggregateKey")
    val _columnIndexOfReportedId: Int = getColumnIndexOrThrow(_stmt, "reportedId")
    val _columnIndexOfCanonicalSpuId: Int = getColumnIndexOrThrow(_stmt, "canonicalSpuId")
    val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
    val _columnIndexOfPicUrl: Int = getColumnIndexOrThrow(_stmt, "picUrl")
    val _columnIndexOfWebpUrl: Int = getColumnIndexOrThrow(_stmt, "webpUrl")
    val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
    val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
    val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
    val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_stmt, "grade")
    // Only one step is taken: the first matching row is used and any further rows are ignored.
    val _result: EditorPublicAggregatePojo?
    if (_stmt.step()) {
      val _tmpAggregateKey: String
      _tmpAggregateKey = _stmt.getText(_columnIndexOfAggregateKey)
      val _tmpReportedId: String
      _tmpReportedId = _stmt.getText(_columnIndexOfReportedId)
      // canonicalSpuId is the only column checked for NULL; every other column is read as a
      // non-null value.
      val _tmpCanonicalSpuId: String?
      if (_stmt.isNull(_columnIndexOfCanonicalSpuId)) {
        _tmpCanonicalSpuId = null
      } else {
        _tmpCanonicalSpuId = _stmt.getText(_columnIndexOfCanonicalSpuId)
      }
      val _tmpKind: String
      _tmpKind = _stmt.getText(_columnIndexOfKind)
      val _tmpName: String
      _tmpName = _stmt.getText(_columnIndexOfName)
      val _tmpUrl: String
      _tmpUrl = _stmt.getText(_columnIndexOfUrl)
      val _tmpPicUrl: String
      _tmpPicUrl = _stmt.getText(_columnIndexOfPicUrl)
      val _tmpWebpUrl: String
      _tmpWebpUrl = _stmt.getText(_columnIndexOfWebpUrl)
      val _tmpWidth: Int
      // Integer columns come back as Long and are narrowed with toInt, which keeps the low 32
      // bits, so 4294967297 would become 1.
      _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
      val _tmpHeight: Int
      _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
      val _tmpGender: String
      _tmpGender = _stmt.getText(_columnIndexOfGender)
      val _tmpGrade: Int
      _tmpGrade = _stmt.getLong(_columnIndexOfGrade).toInt()
      _result = EditorPublicAggregatePojo(_tmpAggregateKey,_tmpReportedId,_tmpCanonicalSpuId,_tmpKind,_tmpName,_tmpUrl,_tmpPicUrl,_tmpWebpUrl,_tmpWidth,_tmpHeight,_tmpGender,_tmpGrade)
    } else {
      _result = null
    }
    return _result
  } finally {
    _stmt.close()
  }
}
