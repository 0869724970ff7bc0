/*
 * Runs a prepared SQL query on a caller-supplied SQLite connection and turns every result row into
 * an EditorPublicAggregatePojo. Each aggregate key is bound in list order to the positional
 * parameters. The instance is a suspend function object taking the connection, and it only
 * prepares, binds, steps and closes the statement. Column positions are looked up by name once,
 * before rows are read.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePojo

internal class DigitalHumanCatalogDaoImplEditorAggregatesByKeys2(
  private val sql: String,
  private val aggregateKeys: List<String>,
) : suspend (SQLiteConnection) -> List<EditorPublicAggregatePojo> {
  public override suspend operator fun invoke(_connection: SQLiteConnection): List<EditorPublicAggregatePojo> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // Keys bind to indexes 1, 2, 3 and so on, so the SQL needs one placeholder per key; for
      // ["a","b"], "a" goes to ?1 and "b" to ?2.
      for (_item: String in aggregateKeys) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // getColumnIndexOrThrow throws if the result set lacks any of these twelve columns, so a
      // mismatched query fails before any row is read.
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
      val _result: MutableList<EditorPublicAggregatePojo> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: EditorPublicAggregatePojo
        val _tmpAggregateKey: String
        _tmpAggregateKey = _stmt.getText(_columnIndexOfAggregateKey)
        val _tmpReportedId: String
        _tmpReportedId = _stmt.getText(_columnIndexOfReportedId)
        // canonicalSpuId is the only column checked for NULL; every other value is read straight
        // as text or an integer.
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
        // Width, height and grade are read as 64-bit integers and narrowed with toInt.
        _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
        val _tmpGender: String
        _tmpGender = _stmt.getText(_columnIndexOfGender)
        val _tmpGrade: Int
        _tmpGrade = _stmt.getLong(_columnIndexOfGrade).toInt()
        _item_1 = EditorPublicAggregatePojo(_tmpAggregateKey,_tmpReportedId,_tmpCanonicalSpuId,_tmpKind,_tmpName,_tmpUrl,_tmpPicUrl,_tmpWebpUrl,_tmpWidth,_tmpHeight,_tmpGender,_tmpGrade)
        _result.add(_item_1)
      }
      return _result
    } finally {
      // The statement is closed whether binding, column lookup or row reading succeeds or throws.
      _stmt.close()
    }
  }
}
