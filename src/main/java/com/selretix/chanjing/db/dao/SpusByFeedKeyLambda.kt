/*
 * Runs one fixed SQL query on a connection supplied by the caller and turns each row into a list
 * item that pairs an SPU record with its card presentation. Before running it binds an authority
 * favorite feed key, an account id and a feed key. The constructor captures the SQL and the
 * argument values, and invoke binds them, finds the columns by name once, then reads the rows in
 * order. The row-to-object mapping matches SpuPagingLambda column for column, so both readers
 * expect the same column aliases from their SQL.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListItemPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuPojo

/**
 * The SQL text is held apart from the values, and the values are bound only when invoke runs, each
 * time it runs.
 */
internal class SpusByFeedKeyLambda(
  private val _sql: String,
  private val `$authorityFavoriteFeedKey`: String,
  private val `$accountId`: Long,
  private val `$feedKey`: String
) {
  /**
   * Unlike SpuPagingLambda, this does not obtain a connection or choose read-only mode itself; it
   * uses whatever connection and transaction state the caller provides.
   */
  public suspend operator fun invoke(_connection: SQLiteConnection): List<PublicDigitalHumanSpuListItemPojo> {
    return _connection.prepare(_sql).use { stmt ->
    var _argIndex: Int = 1
    stmt.bindText(_argIndex, `$authorityFavoriteFeedKey`)
    _argIndex = 2
    // The same authority key value is bound a second time because the SQL takes it in two places;
    // without this line, placeholder 2 would be left as SQL NULL.
    stmt.bindText(_argIndex, `$authorityFavoriteFeedKey`)
    _argIndex = 3
    // accountId is already a Long and goes in unchanged through bindLong, without the narrowing
    // applied to values read back.
    stmt.bindLong(_argIndex, `$accountId`)
    _argIndex = 4
    stmt.bindText(_argIndex, `$feedKey`)
    // If the SQL returns no column with exactly this name, getColumnIndexOrThrow throws and no
    // rows are read.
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
    // The presentation_ prefixed aliases keep the card fields apart from the SPU's own spuId and
    // name.
    val _columnIndexOfStableId: Int = getColumnIndexOrThrow(stmt, "presentation_stableId")
    val _columnIndexOfSpuId_1: Int = getColumnIndexOrThrow(stmt, "presentation_spuId")
    val _columnIndexOfDisplaySkuId: Int = getColumnIndexOrThrow(stmt, "presentation_displaySkuId")
    val _columnIndexOfDisplayPersonId: Int = getColumnIndexOrThrow(stmt, "presentation_displayPersonId")
    val _columnIndexOfName_1: Int = getColumnIndexOrThrow(stmt, "presentation_name")
    val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(stmt, "presentation_previewUrl")
    val _columnIndexOfVariantCount: Int = getColumnIndexOrThrow(stmt, "presentation_variantCount")
    val _columnIndexOfFavoriteState: Int = getColumnIndexOrThrow(stmt, "presentation_favoriteState")
    val _result: MutableList<PublicDigitalHumanSpuListItemPojo> = mutableListOf()
    // An empty result leaves the list empty, and rows are kept in the order the SQL returns them.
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
      // Numeric columns are narrowed from Long with toInt, so values outside the Int range wrap;
      // 2147483648 would read as -2147483648.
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
      // Any nonzero integer reads as true, and only 0 reads as false.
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
      // A NULL favorite state stays null, which is distinct from false; only a stored 0 gives
      // false.
      _tmpFavoriteState = _tmp?.let { it != 0 }
      _presentationTmp = DigitalHumanCardPresentation(_tmpStableId,_tmpSpuId_1,_tmpDisplaySkuId,_tmpDisplayPersonId,_tmpName_1,_tmpPreviewUrl,_tmpVariantCount,_tmpFavoriteState)
      _item = PublicDigitalHumanSpuListItemPojo(_spuTmp,_presentationTmp)
      _result.add(_item)
    }
    // The list is returned through use, which closes the statement before the caller sees the
    // result.
    _result
    }
  }
}
