/*
 * Loads every DigitalHumanFigurePojo row that caller-supplied SQL returns for one personId, on a
 * connection the caller holds. digitalHumanFiguresByPersonId binds personId and resolves each
 * column by name before reading. It then maps rows, in the order the query yields them, into a
 * list that is empty when nothing matches. The statement is closed in a finally block.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigurePojo

/**
 * The SQL must take personId as its first placeholder and select all sixteen columns below. The
 * list keeps the query's row order; detailOrder is only copied, not used for sorting.
 */
internal fun digitalHumanFiguresByPersonId(
    _connection: SQLiteConnection,
    _sql: String,
    personId: String,
): List<DigitalHumanFigurePojo> {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    var _argIndex: Int = 1
    // Binds to index 1, the first SQLite placeholder.
    _stmt.bindText(_argIndex, personId)
    val _columnIndexOfPersonId: Int = getColumnIndexOrThrow(_stmt, "personId")
    val _columnIndexOfFigureId: Int = getColumnIndexOrThrow(_stmt, "figureId")
    val _columnIndexOfPicPath: Int = getColumnIndexOrThrow(_stmt, "picPath")
    val _columnIndexOfWebpPath: Int = getColumnIndexOrThrow(_stmt, "webpPath")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
    val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
    val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
    val _columnIndexOfDetailOrder: Int = getColumnIndexOrThrow(_stmt, "detailOrder")
    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _columnIndexOfOriginVideoDuration: Int = getColumnIndexOrThrow(_stmt, "originVideoDuration")
    val _columnIndexOfPreviewVideoUrl: Int = getColumnIndexOrThrow(_stmt, "previewVideoUrl")
    val _columnIndexOfPreviewLipUrl: Int = getColumnIndexOrThrow(_stmt, "previewLipUrl")
    val _columnIndexOfTransparentVideoUrl: Int = getColumnIndexOrThrow(_stmt, "transparentVideoUrl")
    val _columnIndexOfTransparentCoverUrl: Int = getColumnIndexOrThrow(_stmt, "transparentCoverUrl")
    val _columnIndexOfTransparentPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "transparentPreviewUrl")
    val _result: MutableList<DigitalHumanFigurePojo> = mutableListOf()
    // The loop ends when step() reports no more rows, so zero matches return the empty list.
    while (_stmt.step()) {
      val _item: DigitalHumanFigurePojo
      // Every field of this pojo is non-null, so no column is checked with isNull; text columns go
      // straight through getText.
      val _tmpPersonId: String
      _tmpPersonId = _stmt.getText(_columnIndexOfPersonId)
      val _tmpFigureId: String
      _tmpFigureId = _stmt.getText(_columnIndexOfFigureId)
      val _tmpPicPath: String
      _tmpPicPath = _stmt.getText(_columnIndexOfPicPath)
      val _tmpWebpPath: String
      _tmpWebpPath = _stmt.getText(_columnIndexOfWebpPath)
      val _tmpType: String
      _tmpType = _stmt.getText(_columnIndexOfType)
      val _tmpUrl: String
      _tmpUrl = _stmt.getText(_columnIndexOfUrl)
      val _tmpWidth: Int
      // width, height, detailOrder and status are narrowed from Long with toInt(), which keeps
      // only the low 32 bits.
      _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
      val _tmpHeight: Int
      _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
      val _tmpDetailOrder: Int
      _tmpDetailOrder = _stmt.getLong(_columnIndexOfDetailOrder).toInt()
      val _tmpStatus: Int
      _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
      val _tmpOriginVideoDuration: Double
      // The duration is read as a Double with no rounding.
      _tmpOriginVideoDuration = _stmt.getDouble(_columnIndexOfOriginVideoDuration)
      val _tmpPreviewVideoUrl: String
      _tmpPreviewVideoUrl = _stmt.getText(_columnIndexOfPreviewVideoUrl)
      val _tmpPreviewLipUrl: String
      _tmpPreviewLipUrl = _stmt.getText(_columnIndexOfPreviewLipUrl)
      val _tmpTransparentVideoUrl: String
      _tmpTransparentVideoUrl = _stmt.getText(_columnIndexOfTransparentVideoUrl)
      val _tmpTransparentCoverUrl: String
      _tmpTransparentCoverUrl = _stmt.getText(_columnIndexOfTransparentCoverUrl)
      val _tmpTransparentPreviewUrl: String
      _tmpTransparentPreviewUrl = _stmt.getText(_columnIndexOfTransparentPreviewUrl)
      // Positional arguments must follow the pojo's constructor order.
      _item = DigitalHumanFigurePojo(_tmpPersonId,_tmpFigureId,_tmpPicPath,_tmpWebpPath,_tmpType,_tmpUrl,_tmpWidth,_tmpHeight,_tmpDetailOrder,_tmpStatus,_tmpOriginVideoDuration,_tmpPreviewVideoUrl,_tmpPreviewLipUrl,_tmpTransparentVideoUrl,_tmpTransparentCoverUrl,_tmpTransparentPreviewUrl)
      _result.add(_item)
    }
    return _result
  } finally {
    // The statement is released even if a read throws mid-list.
    _stmt.close()
  }
}
