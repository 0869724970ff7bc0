/*
 * Runs a raw SQL query supplied by the caller and turns each result row into a list item that
 * pairs an SPU record with its card presentation. The single invoke call first binds the query's
 * arguments. It then finds every expected column by name and walks the rows in order, reading
 * nineteen SPU columns and eight presentation columns per row. Column lookup happens once, before
 * the loop, so the query text alone decides which rows come back and in what order; the mapping
 * only checks column names.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListItemPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuPojo

/**
 * Holds only the database and keeps no per-query state, so each invoke call works from its own
 * RoomRawQuery and its own statement.
 */
internal class SpuPagingLambda(
  private val db: RoomDatabase
) {
  /**
   * Returns an empty list when the query yields no rows. The flags passed to performSuspending ask
   * for a read-only connection and no wrapping transaction, so the SQL given here is expected to
   * only read.
   */
  public suspend operator fun invoke(rawQuery: RoomRawQuery): List<PublicDigitalHumanSpuListItemPojo> {
    return performSuspending(db, true, false) { connection ->
    connection.prepare(rawQuery.sql).use { stmt ->
    rawQuery.getBindingFunction().invoke(stmt)
    // getColumnIndexOrThrow fails the whole call if the SELECT has no column with this exact name,
    // so the query must alias its columns to match every name below.
    val _columnIndexOfSpuId: Int = getColumnIndexOrThrow(stmt, "spuId")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(stmt, "name")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(stmt, "url")
    val _columnIndexOfPicUrl: Int = getColumnIndexOrThrow(stmt, "picUrl")
    val _columnIndexOfWebpUrl: Int = getColumnIndexOrThrow(stmt, "webpUrl")
    val _columnIndexOfWidth: Int = getColumnIndexOrThrow(stmt, "width")
    val _columnIndexOfHeight: Int = getColumnIndexOrThrow(stmt, "height")
    val _columnIndexOfGender: Int = getColumnIndexOrThrow(stmt, "gender")
    val _columnIndexOfGrade: Int = getColumnIndexOrThrow(stmt, "grade")
    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(stmt, "description")
    val _columnIndexOfScene: Int = getColumnIndexOrThrow(stmt, "scene")
    val _columnIndexOfOriginPrice: Int = getColumnIndexOrThrow(stmt, "originPrice")
    val _columnIndexOfAvoidanceRange: Int = getColumnIndexOrThrow(stmt, "avoidanceRange")
    val _columnIndexOfAgencyStatus: Int = getColumnIndexOrThrow(stmt, "agencyStatus")
    val _columnIndexOfSupportMaxResolution: Int = getColumnIndexOrThrow(stmt, "supportMaxResolution")
    val _columnIndexOfDefaultSkuId: Int = getColumnIndexOrThrow(stmt, "defaultSkuId")
    val _columnIndexOfSkuCount: Int = getColumnIndexOrThrow(stmt, "skuCount")
    val _columnIndexOfSkuRosterComplete: Int = getColumnIndexOrThrow(stmt, "isSkuRosterComplete")
    val _columnIndexOfDetailComplete: Int = getColumnIndexOrThrow(stmt, "isDetailComplete")
    // The presentation columns carry a presentation_ prefix so they do not clash with the SPU's
    // own spuId and name, which are read from the unprefixed columns above.
    val _columnIndexOfStableId: Int = getColumnIndexOrThrow(stmt, "presentation_stableId")
    val _columnIndexOfSpuId_1: Int = getColumnIndexOrThrow(stmt, "presentation_spuId")
    val _columnIndexOfDisplaySkuId: Int = getColumnIndexOrThrow(stmt, "presentation_displaySkuId")
    val _columnIndexOfDisplayPersonId: Int = getColumnIndexOrThrow(stmt, "presentation_displayPersonId")
    val _columnIndexOfName_1: Int = getColumnIndexOrThrow(stmt, "presentation_name")
    val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(stmt, "presentation_previewUrl")
    val _columnIndexOfVariantCount: Int = getColumnIndexOrThrow(stmt, "presentation_variantCount")
    val _columnIndexOfFavoriteState: Int = getColumnIndexOrThrow(stmt, "presentation_favoriteState")
    val _result: MutableList<PublicDigitalHumanSpuListItemPojo> = mutableListOf()
    // Rows are appended in the order the statement returns them, so any sorting or page limit must
    // come from the SQL.
    while (stmt.step()) {
      val _item: PublicDigitalHumanSpuListItemPojo
      val _tmpSpuId: String
      _tmpSpuId = stmt.getText(_columnIndexOfSpuId)
      val _tmpName: String
      _tmpName = stmt.getText(_columnIndexOfName)
      val _tmpUrl: String
      _tmpUrl = stmt.getText(_columnIndexOfUrl)
      val _tmpPicUrl: String
      _tmpPicUrl = stmt.getText(_columnIndexOfPicUrl)
      val _tmpWebpUrl: String
      _tmpWebpUrl = stmt.getText(_columnIndexOfWebpUrl)
      val _tmpWidth: Int
      // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
      // bits; a stored 4294967297 would come back as 1.
      _tmpWidth = stmt.getLong(_columnIndexOfWidth).toInt()
      val _tmpHeight: Int
      _tmpHeight = stmt.getLong(_columnIndexOfHeight).toInt()
      val _tmpGender: String
      _tmpGender = stmt.getText(_columnIndexOfGender)
      val _tmpGrade: Int
      _tmpGrade = stmt.getLong(_columnIndexOfGrade).toInt()
      val _tmpDescription: String
      _tmpDescription = stmt.getText(_columnIndexOfDescription)
      val _tmpScene: String
      _tmpScene = stmt.getText(_columnIndexOfScene)
      val _tmpOriginPrice: Int
      _tmpOriginPrice = stmt.getLong(_columnIndexOfOriginPrice).toInt()
      val _tmpAvoidanceRange: String
      _tmpAvoidanceRange = stmt.getText(_columnIndexOfAvoidanceRange)
      val _tmpAgencyStatus: Int
      _tmpAgencyStatus = stmt.getLong(_columnIndexOfAgencyStatus).toInt()
      val _tmpSupportMaxResolution: String
      _tmpSupportMaxResolution = stmt.getText(_columnIndexOfSupportMaxResolution)
      val _tmpDefaultSkuId: String?
      if (stmt.isNull(_columnIndexOfDefaultSkuId)) {
        _tmpDefaultSkuId = null
      } else {
        _tmpDefaultSkuId = stmt.getText(_columnIndexOfDefaultSkuId)
      }
      val _tmpSkuCount: Int?
      if (stmt.isNull(_columnIndexOfSkuCount)) {
        _tmpSkuCount = null
      } else {
        _tmpSkuCount = stmt.getLong(_columnIndexOfSkuCount).toInt()
      }
      val _tmpIsSkuRosterComplete: Boolean
      // Flags are stored as integers and any nonzero value counts as true, so 1 and 2 both map to
      // true and only 0 maps to false.
      _tmpIsSkuRosterComplete = stmt.getLong(_columnIndexOfSkuRosterComplete).toInt() != 0
      val _tmpIsDetailComplete: Boolean
      _tmpIsDetailComplete = stmt.getLong(_columnIndexOfDetailComplete).toInt() != 0
      val _spuTmp: PublicDigitalHumanSpuPojo = PublicDigitalHumanSpuPojo(_tmpSpuId,_tmpName,_tmpUrl,_tmpPicUrl,_tmpWebpUrl,_tmpWidth,_tmpHeight,_tmpGender,_tmpGrade,_tmpDescription,_tmpScene,_tmpOriginPrice,_tmpAvoidanceRange,_tmpAgencyStatus,_tmpSupportMaxResolution,_tmpDefaultSkuId,_tmpSkuCount,_tmpIsSkuRosterComplete,_tmpIsDetailComplete)
      val _presentationTmp: DigitalHumanCardPresentation
      val _tmpStableId: String
      _tmpStableId = stmt.getText(_columnIndexOfStableId)
      val _tmpSpuId_1: String?
      if (stmt.isNull(_columnIndexOfSpuId_1)) {
        _tmpSpuId_1 = null
      } else {
        _tmpSpuId_1 = stmt.getText(_columnIndexOfSpuId_1)
      }
      val _tmpDisplaySkuId: String?
      if (stmt.isNull(_columnIndexOfDisplaySkuId)) {
        _tmpDisplaySkuId = null
      } else {
        _tmpDisplaySkuId = stmt.getText(_columnIndexOfDisplaySkuId)
      }
      val _tmpDisplayPersonId: String?
      if (stmt.isNull(_columnIndexOfDisplayPersonId)) {
        _tmpDisplayPersonId = null
      } else {
        _tmpDisplayPersonId = stmt.getText(_columnIndexOfDisplayPersonId)
      }
      val _tmpName_1: String
      _tmpName_1 = stmt.getText(_columnIndexOfName_1)
      val _tmpPreviewUrl: String?
      if (stmt.isNull(_columnIndexOfPreviewUrl)) {
        _tmpPreviewUrl = null
      } else {
        _tmpPreviewUrl = stmt.getText(_columnIndexOfPreviewUrl)
      }
      val _tmpVariantCount: Int
      _tmpVariantCount = stmt.getLong(_columnIndexOfVariantCount).toInt()
      val _tmpFavoriteState: Boolean?
      val _tmp: Int?
      if (stmt.isNull(_columnIndexOfFavoriteState)) {
        _tmp = null
      } else {
        _tmp = stmt.getLong(_columnIndexOfFavoriteState).toInt()
      }
      _tmpFavoriteState = _tmp?.let { it != 0 }
      _presentationTmp = DigitalHumanCardPresentation(_tmpStableId,_tmpSpuId_1,_tmpDisplaySkuId,_tmpDisplayPersonId,_tmpName_1,_tmpPreviewUrl,_tmpVariantCount,_tmpFavoriteState)
      // Each row yields its own SPU and presentation objects, and nothing is merged across rows,
      // so a query that returns the same SPU twice yields two items.
      _item = PublicDigitalHumanSpuListItemPojo(_spuTmp,_presentationTmp)
      _result.add(_item)
    }
    _result
    }
    }
  }
}
