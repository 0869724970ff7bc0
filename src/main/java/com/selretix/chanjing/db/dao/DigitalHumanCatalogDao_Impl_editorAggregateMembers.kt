/*
 * Collects every row of a caller-supplied query, bound with one aggregate key, into a list of
 * EditorPublicAggregatePersonModel. Each row's fifteen columns are read by position and passed
 * straight to the model constructor. The statement is closed whether the loop finishes or throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonModel

internal suspend fun editorAggregateMembers(_connection: SQLiteConnection, sql: String, aggregateKey: String): List<EditorPublicAggregatePersonModel> {
  val _stmt: SQLiteStatement = _connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    // The aggregate key fills parameter 1 of the supplied SQL.
    _stmt.bindText(_argIndex, aggregateKey)
    // This list is returned empty when the query matches no rows.
    val _result: MutableList<EditorPublicAggregatePersonModel> = mutableListOf()
    // Columns are read by fixed position, so the SELECT must list them in exactly this order.
    // Positions 0–2 are the aggregate member (key, person id, order) and 3–14 the person's fields.
    while (_stmt.step()) {
      val _item: EditorPublicAggregatePersonModel
      val _tmpAggregate_aggregateKey: String
      // In the reads below, positions 0 to 10 feed the values prefixed with aggregate and
      // positions 11 to 14 feed those prefixed with digitalHuman; no position is checked for NULL.
      _tmpAggregate_aggregateKey = _stmt.getText(0)
      val _tmpAggregate_reportedId: String
      _tmpAggregate_reportedId = _stmt.getText(1)
      val _tmpAggregate_variantCount: Int
      // Positions 2, 7, 8, 12 and 14 are read as Long and narrowed to Int with toInt, which keeps
      // only the low 32 bits; the other positions are read as text.
      _tmpAggregate_variantCount = _stmt.getLong(2).toInt()
      val _tmpAggregate_canonicalSpuId: String
      _tmpAggregate_canonicalSpuId = _stmt.getText(3)
      val _tmpAggregate_kind: String
      _tmpAggregate_kind = _stmt.getText(4)
      val _tmpAggregate_name: String
      _tmpAggregate_name = _stmt.getText(5)
      val _tmpAggregate_url: String
      _tmpAggregate_url = _stmt.getText(6)
      val _tmpAggregate_picUrl: Int
      _tmpAggregate_picUrl = _stmt.getLong(7).toInt()
      val _tmpAggregate_webpUrl: Int
      _tmpAggregate_webpUrl = _stmt.getLong(8).toInt()
      val _tmpAggregate_gender: String
      _tmpAggregate_gender = _stmt.getText(9)
      val _tmpAggregate_grade: String
      _tmpAggregate_grade = _stmt.getText(10)
      val _tmpDigitalHuman_stableId: String
      _tmpDigitalHuman_stableId = _stmt.getText(11)
      val _tmpDigitalHuman_spuId: Int
      _tmpDigitalHuman_spuId = _stmt.getLong(12).toInt()
      val _tmpDigitalHuman_packageName: String
      _tmpDigitalHuman_packageName = _stmt.getText(13)
      val _tmpDigitalHuman_packageSize: Int
      _tmpDigitalHuman_packageSize = _stmt.getLong(14).toInt()
      _item = EditorPublicAggregatePersonModel(_tmpAggregate_aggregateKey,_tmpAggregate_reportedId,_tmpAggregate_variantCount,_tmpAggregate_canonicalSpuId,_tmpAggregate_kind,_tmpAggregate_name,_tmpAggregate_url,_tmpAggregate_picUrl,_tmpAggregate_webpUrl,_tmpAggregate_gender,_tmpAggregate_grade,_tmpDigitalHuman_stableId,_tmpDigitalHuman_spuId,_tmpDigitalHuman_packageName,_tmpDigitalHuman_packageSize)
      // Rows are appended in the order step returns them, so any ordering comes from the SQL.
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}
