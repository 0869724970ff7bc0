/*
 * Inserts a DigitalHumanFigureRosterUpdatePojo into digitalHumanFigure using only seven of that
 * table's columns. Columns not named here, such as width, height or status, get whatever the table
 * defines for omitted columns. bind fills positions 1 to 7 in column-list order, and every value
 * is non-null.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo

class DigitalHumanFigureRosterUpdatePojoInsertAdapter :
    EntityInsertAdapter<DigitalHumanFigureRosterUpdatePojo>() {
  /**
   * Positions: 1 is personId, 2 figureId, 3 type, 4 picPath, 5 url, 6 detailOrder as an integer
   * and 7 previewVideoUrl.
   */
  override fun createQuery(): String =
      "INSERT INTO `digitalHumanFigure` (`personId`,`figureId`,`type`,`picPath`,`url`,`detailOrder`,`previewVideoUrl`) VALUES (?,?,?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, `entity`: DigitalHumanFigureRosterUpdatePojo) {
    val _tmpPersonId: String = entity.personId
    statement.bindText(1, _tmpPersonId)
    val _tmpFigureId: String = entity.figureId
    statement.bindText(2, _tmpFigureId)
    val _tmpType: String = entity.type
    statement.bindText(3, _tmpType)
    val _tmpPicPath: String = entity.picPath
    statement.bindText(4, _tmpPicPath)
    val _tmpUrl: String = entity.url
    statement.bindText(5, _tmpUrl)
    val _tmpDetailOrder: Int = entity.detailOrder
    statement.bindLong(6, _tmpDetailOrder.toLong())
    val _tmpPreviewVideoUrl: String = entity.previewVideoUrl
    statement.bindText(7, _tmpPreviewVideoUrl)
  }
}
