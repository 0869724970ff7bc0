/*
 * Inserts one DigitalHumanFigureDetailUpdatePojo into digitalHumanFigure, filling sixteen columns,
 * including the transparent-video fields. createQuery supplies the SQL, and for each entity bind
 * fills positions 1 to 16 in column order. Every property is non-null, so no NULL is ever bound,
 * and an absent value must reach this code as a real string or number. There is no conflict
 * clause, so an insert that clashes with a table constraint fails under SQLite's default abort.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo

class DigitalHumanFigureDetailUpdatePojoInsertAdapter :
    EntityInsertAdapter<DigitalHumanFigureDetailUpdatePojo>() {
  /**
   * The column order sets the bind positions: personId is 1, figureId is 2 and
   * transparentPreviewUrl is 16.
   */
  override fun createQuery(): String =
      "INSERT INTO `digitalHumanFigure` (`personId`,`figureId`,`type`,`picPath`,`webpPath`,`url`,`width`,`height`,`detailOrder`,`status`,`originVideoDuration`,`previewVideoUrl`,`previewLipUrl`,`transparentVideoUrl`,`transparentCoverUrl`,`transparentPreviewUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, `entity`: DigitalHumanFigureDetailUpdatePojo) {
    val _tmpPersonId: String = entity.personId
    statement.bindText(1, _tmpPersonId)
    val _tmpFigureId: String = entity.figureId
    statement.bindText(2, _tmpFigureId)
    val _tmpType: String = entity.type
    statement.bindText(3, _tmpType)
    val _tmpPicPath: String = entity.picPath
    statement.bindText(4, _tmpPicPath)
    val _tmpWebpPath: String = entity.webpPath
    statement.bindText(5, _tmpWebpPath)
    val _tmpUrl: String = entity.url
    statement.bindText(6, _tmpUrl)
    // Int fields widen to Long without loss before bindLong.
    val _tmpWidth: Int = entity.width
    statement.bindLong(7, _tmpWidth.toLong())
    val _tmpHeight: Int = entity.height
    statement.bindLong(8, _tmpHeight.toLong())
    val _tmpDetailOrder: Int = entity.detailOrder
    statement.bindLong(9, _tmpDetailOrder.toLong())
    val _tmpStatus: Int = entity.status
    statement.bindLong(10, _tmpStatus.toLong())
    // originVideoDuration is bound as a REAL through bindDouble, so a value such as 12.5 keeps its
    // fraction.
    val _tmpOriginVideoDuration: Double = entity.originVideoDuration
    statement.bindDouble(11, _tmpOriginVideoDuration)
    val _tmpPreviewVideoUrl: String = entity.previewVideoUrl
    statement.bindText(12, _tmpPreviewVideoUrl)
    val _tmpPreviewLipUrl: String = entity.previewLipUrl
    statement.bindText(13, _tmpPreviewLipUrl)
    val _tmpTransparentVideoUrl: String = entity.transparentVideoUrl
    statement.bindText(14, _tmpTransparentVideoUrl)
    val _tmpTransparentCoverUrl: String = entity.transparentCoverUrl
    statement.bindText(15, _tmpTransparentCoverUrl)
    val _tmpTransparentPreviewUrl: String = entity.transparentPreviewUrl
    statement.bindText(16, _tmpTransparentPreviewUrl)
  }
}
