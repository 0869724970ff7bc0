/*
 * Overwrites a digitalHumanFigure row from a DigitalHumanFigureDetailUpdatePojo, finding the row
 * by the pair personId and figureId. bind fills the sixteen SET values in column order, then the
 * two key values for the WHERE clause. The keys are bound with the same values they are set to, so
 * the composite key does not change through this update. An entity whose pair matches no row
 * updates nothing and inserts nothing.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo

class DigitalHumanFigureDetailUpdatePojoUpdateAdapter :
    EntityDeleteOrUpdateAdapter<DigitalHumanFigureDetailUpdatePojo>() {
  /**
   * Eighteen placeholders: positions 1 to 16 are the SET values, 17 is personId and 18 is figureId
   * in the WHERE clause.
   */
  override fun createQuery(): String =
      "UPDATE `digitalHumanFigure` SET `personId` = ?,`figureId` = ?,`type` = ?,`picPath` = ?,`webpPath` = ?,`url` = ?,`width` = ?,`height` = ?,`detailOrder` = ?,`status` = ?,`originVideoDuration` = ?,`previewVideoUrl` = ?,`previewLipUrl` = ?,`transparentVideoUrl` = ?,`transparentCoverUrl` = ?,`transparentPreviewUrl` = ? WHERE `personId` = ? AND `figureId` = ?"

  /**
   * All values are non-null, so each position gets a typed bind and the update writes every listed
   * column.
   */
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
    val _tmpWidth: Int = entity.width
    statement.bindLong(7, _tmpWidth.toLong())
    val _tmpHeight: Int = entity.height
    statement.bindLong(8, _tmpHeight.toLong())
    val _tmpDetailOrder: Int = entity.detailOrder
    statement.bindLong(9, _tmpDetailOrder.toLong())
    val _tmpStatus: Int = entity.status
    statement.bindLong(10, _tmpStatus.toLong())
    // The duration is bound as a REAL, so a fractional value such as 12.5 survives the update.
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
    // personId and figureId are read again for positions 17 and 18. With "p1" and "f2" the WHERE
    // becomes personId = 'p1' AND figureId = 'f2', so these two binds must keep the WHERE clause
    // order.
    val _tmpPersonId_1: String = entity.personId
    statement.bindText(17, _tmpPersonId_1)
    val _tmpFigureId_1: String = entity.figureId
    statement.bindText(18, _tmpFigureId_1)
  }
}
