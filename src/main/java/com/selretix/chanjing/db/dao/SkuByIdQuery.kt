/*
 * Reads the single row that caller-supplied SQL returns for one skuId and converts it into a
 * PublicDigitalHumanSkuPojo, or returns null when nothing matches. Column indexes are found by
 * name after binding, and one step decides between the two outcomes. Any rows beyond the first are
 * ignored. The statement is closed on every exit.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo

@Suppress("UNCHECKED_CAST")
internal suspend fun SQLiteConnection.skuByIdQuery(_sql: String, skuId: String):
    PublicDigitalHumanSkuPojo? {
  // This statement is used only inside this call and is released by the finally block, on a normal
  // return and on an exception alike.
  val _stmt = prepare(_sql)
  try {
    var _argIndex = 1
    // SQLite parameter numbering is 1-based, so index 1 is the single placeholder that receives
    // skuId.
    _stmt.bindText(_argIndex, skuId)
    // Each index comes from the column's name in the result, not its position, and an unknown name
    // throws before any data is read.
    val _columnIndexOfSkuId: Int = getColumnIndexOrThrow(_stmt, "skuId")
    val _columnIndexOfSpuId: Int = getColumnIndexOrThrow(_stmt, "spuId")
    val _columnIndexOfPersonId: Int = getColumnIndexOrThrow(_stmt, "personId")
    val _columnIndexOfDetailOrder: Int = getColumnIndexOrThrow(_stmt, "detailOrder")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
    val _columnIndexOfPicUrl: Int = getColumnIndexOrThrow(_stmt, "picUrl")
    val _columnIndexOfWebpUrl: Int = getColumnIndexOrThrow(_stmt, "webpUrl")
    val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
    val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
    val _columnIndexOfDefaultAudioManId: Int = getColumnIndexOrThrow(_stmt, "defaultAudioManId")
    val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
    val _columnIndexOfCircleViewUrl: Int = getColumnIndexOrThrow(_stmt, "circleViewUrl")
    val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
    val _columnIndexOfBgId: Int = getColumnIndexOrThrow(_stmt, "bgId")
    val _columnIndexOfOriginPrice: Int = getColumnIndexOrThrow(_stmt, "originPrice")
    val _columnIndexOfFormatType: Int = getColumnIndexOrThrow(_stmt, "formatType")
    val _result: PublicDigitalHumanSkuPojo?
    if (_stmt.step()) {
      val _tmpSkuId: String
      _tmpSkuId = _stmt.getText(_columnIndexOfSkuId)
      // The three nullable fields check isNull first; the remaining fields are read directly and
      // need non-NULL values from the query.
      val _tmpSpuId: String?
      if (_stmt.isNull(_columnIndexOfSpuId)) {
        _tmpSpuId = null
      } else {
        _tmpSpuId = _stmt.getText(_columnIndexOfSpuId)
      }
      val _tmpPersonId: String?
      if (_stmt.isNull(_columnIndexOfPersonId)) {
        _tmpPersonId = null
      } else {
        _tmpPersonId = _stmt.getText(_columnIndexOfPersonId)
      }
      val _tmpDetailOrder: Int?
      if (_stmt.isNull(_columnIndexOfDetailOrder)) {
        _tmpDetailOrder = null
      } else {
        _tmpDetailOrder = _stmt.getLong(_columnIndexOfDetailOrder).toInt()
      }
      val _tmpName: String
      _tmpName = _stmt.getText(_columnIndexOfName)
      val _tmpUrl: String
      _tmpUrl = _stmt.getText(_columnIndexOfUrl)
      val _tmpPicUrl: String
      _tmpPicUrl = _stmt.getText(_columnIndexOfPicUrl)
      val _tmpWebpUrl: String
      _tmpWebpUrl = _stmt.getText(_columnIndexOfWebpUrl)
      val _tmpWidth: Int
      _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
      val _tmpHeight: Int
      _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
      val _tmpDefaultAudioManId: String
      _tmpDefaultAudioManId = _stmt.getText(_columnIndexOfDefaultAudioManId)
      val _tmpGender: String
      _tmpGender = _stmt.getText(_columnIndexOfGender)
      val _tmpCircleViewUrl: String
      _tmpCircleViewUrl = _stmt.getText(_columnIndexOfCircleViewUrl)
      val _tmpText: String
      _tmpText = _stmt.getText(_columnIndexOfText)
      val _tmpBgId: String
      _tmpBgId = _stmt.getText(_columnIndexOfBgId)
      val _tmpOriginPrice: Int
      // Narrowing with toInt keeps the low 32 bits, so a stored 4294967297 would be read as 1.
      _tmpOriginPrice = _stmt.getLong(_columnIndexOfOriginPrice).toInt()
      val _tmpFormatType: Int
      _tmpFormatType = _stmt.getLong(_columnIndexOfFormatType).toInt()
      // The seventeen values must follow the constructor's parameter order, since they are passed
      // by position.
      _result = PublicDigitalHumanSkuPojo(_tmpSkuId,_tmpSpuId,_tmpPersonId,_tmpDetailOrder,_tmpName,_tmpUrl,_tmpPicUrl,_tmpWebpUrl,_tmpWidth,_tmpHeight,_tmpDefaultAudioManId,_tmpGender,_tmpCircleViewUrl,_tmpText,_tmpBgId,_tmpOriginPrice,_tmpFormatType)
    } else {
      _result = null
    }
    return _result
  } finally {
    _stmt.close()
  }
}
