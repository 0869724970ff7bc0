/*
 * Maps every row of a caller-built raw query into an EditorPublicAggregateListItemPojo that pairs
 * an aggregate with its card presentation. The raw query carries both the SQL and a binding
 * function, which is applied before any column lookup. Twenty columns are then resolved by name,
 * and each row is read into the aggregate first and the presentation second. The statement is
 * closed on every exit, and editorAggregatePaging is the entry point that supplies the connection.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregateListItemPojo
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePojo

internal suspend fun editorAggregatePagingRows(_connection: SQLiteConnection, _rawQuery: RoomRawQuery): List<EditorPublicAggregateListItemPojo> {
  val _sql: String = _rawQuery.sql
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    // The binding function fills the raw query's placeholders; skipping it would leave those
    // parameters at SQLite's default of NULL when the statement steps.
    _rawQuery.getBindingFunction().invoke(_stmt)
    // Name lookup lets the raw SQL list columns in any order, but all twenty names must be present
    // or the call throws before any row is read.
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
    // The presentation_ prefix keeps these names apart from the aggregate's own columns, such as
    // name, in the same result set.
    val _columnIndexOfPresentationStableId: Int = getColumnIndexOrThrow(_stmt, "presentation_stableId")
    val _columnIndexOfPresentationSpuId: Int = getColumnIndexOrThrow(_stmt, "presentation_spuId")
    val _columnIndexOfPresentationDisplaySkuId: Int = getColumnIndexOrThrow(_stmt, "presentation_displaySkuId")
    val _columnIndexOfPresentationDisplayPersonId: Int = getColumnIndexOrThrow(_stmt, "presentation_displayPersonId")
    val _columnIndexOfPresentationName: Int = getColumnIndexOrThrow(_stmt, "presentation_name")
    val _columnIndexOfPresentationPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "presentation_previewUrl")
    val _columnIndexOfPresentationVariantCount: Int = getColumnIndexOrThrow(_stmt, "presentation_variantCount")
    val _columnIndexOfPresentationFavoriteState: Int = getColumnIndexOrThrow(_stmt, "presentation_favoriteState")
    val _result: MutableList<EditorPublicAggregateListItemPojo> = mutableListOf()
    // Each row yields exactly one list item; with no rows the loop never runs and an empty list is
    // returned.
    while (_stmt.step()) {
      val _item: EditorPublicAggregateListItemPojo
      val _tmpAggregate_aggregateKey: String
      _tmpAggregate_aggregateKey = _stmt.getText(_columnIndexOfAggregateKey)
      val _tmpAggregate_reportedId: String
      _tmpAggregate_reportedId = _stmt.getText(_columnIndexOfReportedId)
      // On the aggregate side only canonicalSpuId may be NULL; the other aggregate columns are
      // read without a NULL check.
      val _tmpAggregate_canonicalSpuId: String?
      if (_stmt.isNull(_columnIndexOfCanonicalSpuId)) {
        _tmpAggregate_canonicalSpuId = null
      } else {
        _tmpAggregate_canonicalSpuId = _stmt.getText(_columnIndexOfCanonicalSpuId)
      }
      val _tmpAggregate_kind: String
      _tmpAggregate_kind = _stmt.getText(_columnIndexOfKind)
      val _tmpAggregate_name: String
      _tmpAggregate_name = _stmt.getText(_columnIndexOfName)
      val _tmpAggregate_url: String
      _tmpAggregate_url = _stmt.getText(_columnIndexOfUrl)
      val _tmpAggregate_picUrl: String
      _tmpAggregate_picUrl = _stmt.getText(_columnIndexOfPicUrl)
      val _tmpAggregate_webpUrl: String
      _tmpAggregate_webpUrl = _stmt.getText(_columnIndexOfWebpUrl)
      val _tmpAggregate_width: Int
      // The width, height and grade columns arrive as Long and are narrowed with toInt, keeping
      // the low 32 bits.
      _tmpAggregate_width = _stmt.getLong(_columnIndexOfWidth).toInt()
      val _tmpAggregate_height: Int
      _tmpAggregate_height = _stmt.getLong(_columnIndexOfHeight).toInt()
      val _tmpAggregate_gender: String
      _tmpAggregate_gender = _stmt.getText(_columnIndexOfGender)
      val _tmpAggregate_grade: Int
      _tmpAggregate_grade = _stmt.getLong(_columnIndexOfGrade).toInt()
      val _tmpAggregate: EditorPublicAggregatePojo
      _tmpAggregate = EditorPublicAggregatePojo(_tmpAggregate_aggregateKey,_tmpAggregate_reportedId,_tmpAggregate_canonicalSpuId,_tmpAggregate_kind,_tmpAggregate_name,_tmpAggregate_url,_tmpAggregate_picUrl,_tmpAggregate_webpUrl,_tmpAggregate_width,_tmpAggregate_height,_tmpAggregate_gender,_tmpAggregate_grade)
      val _tmpPresentation: DigitalHumanCardPresentation
      val _tmpPresentation_stableId: String
      _tmpPresentation_stableId = _stmt.getText(_columnIndexOfPresentationStableId)
      // spuId, displaySkuId, displayPersonId and previewUrl are the nullable presentation fields,
      // while stableId, name and variantCount are read directly.
      val _tmpPresentation_spuId: String?
      if (_stmt.isNull(_columnIndexOfPresentationSpuId)) {
        _tmpPresentation_spuId = null
      } else {
        _tmpPresentation_spuId = _stmt.getText(_columnIndexOfPresentationSpuId)
      }
      val _tmpPresentation_displaySkuId: String?
      if (_stmt.isNull(_columnIndexOfPresentationDisplaySkuId)) {
        _tmpPresentation_displaySkuId = null
      } else {
        _tmpPresentation_displaySkuId = _stmt.getText(_columnIndexOfPresentationDisplaySkuId)
      }
      val _tmpPresentation_displayPersonId: String?
      if (_stmt.isNull(_columnIndexOfPresentationDisplayPersonId)) {
        _tmpPresentation_displayPersonId = null
      } else {
        _tmpPresentation_displayPersonId = _stmt.getText(_columnIndexOfPresentationDisplayPersonId)
      }
      val _tmpPresentation_name: String
      _tmpPresentation_name = _stmt.getText(_columnIndexOfPresentationName)
      val _tmpPresentation_previewUrl: String?
      if (_stmt.isNull(_columnIndexOfPresentationPreviewUrl)) {
        _tmpPresentation_previewUrl = null
      } else {
        _tmpPresentation_previewUrl = _stmt.getText(_columnIndexOfPresentationPreviewUrl)
      }
      val _tmpPresentation_variantCount: Int
      _tmpPresentation_variantCount = _stmt.getLong(_columnIndexOfPresentationVariantCount).toInt()
      // favoriteState has three values: NULL stays null, 0 becomes false, and any other number
      // becomes true, so a stored 2 reads as true. The Long is narrowed to Int before the
      // comparison, so a stored 4294967296 becomes 0 and reads as false.
      val _tmpPresentation_favoriteState: Boolean?
      val _tmp: Int?
      if (_stmt.isNull(_columnIndexOfPresentationFavoriteState)) {
        _tmp = null
      } else {
        _tmp = _stmt.getLong(_columnIndexOfPresentationFavoriteState).toInt()
      }
      _tmpPresentation_favoriteState = _tmp?.let { it != 0 }
      _tmpPresentation = DigitalHumanCardPresentation(_tmpPresentation_stableId,_tmpPresentation_spuId,_tmpPresentation_displaySkuId,_tmpPresentation_displayPersonId,_tmpPresentation_name,_tmpPresentation_previewUrl,_tmpPresentation_variantCount,_tmpPresentation_favoriteState)
      // The item pairs the aggregate and the presentation read from the same row.
      _item = EditorPublicAggregateListItemPojo(_tmpAggregate,_tmpPresentation)
      _result.add(_item)
    }
    return _result
  } finally {
    // Closing in finally releases the statement even when a column lookup or a read throws.
    _stmt.close()
  }
}
