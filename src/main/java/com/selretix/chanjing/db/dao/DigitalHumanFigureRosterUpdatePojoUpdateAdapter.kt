/*
 * Updates only the roster columns of a digitalHumanFigure row, found by personId and figureId,
 * from a DigitalHumanFigureRosterUpdatePojo. Only the seven listed columns are assigned, so
 * columns such as width, status or the transparent URLs keep their stored values. bind fills the
 * seven SET values in order, then the two key values.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo

class DigitalHumanFigureRosterUpdatePojoUpdateAdapter :
    EntityDeleteOrUpdateAdapter<DigitalHumanFigureRosterUpdatePojo>() {
  /**
   * Nine placeholders: positions 1 to 7 are the SET values, and 8 and 9 are the composite key in
   * the WHERE clause.
   */
  override fun createQuery(): String =
      "UPDATE `digitalHumanFigure` SET `personId` = ?,`figureId` = ?,`type` = ?,`picPath` = ?,`url` = ?,`detailOrder` = ?,`previewVideoUrl` = ? WHERE `personId` = ? AND `figureId` = ?"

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
    // Positions 8 and 9 repeat personId and figureId for the WHERE clause. Swapping them would
    // match no row unless the two ids were equal.
    val _tmpPersonId_1: String = entity.personId
    statement.bindText(8, _tmpPersonId_1)
    val _tmpFigureId_1: String = entity.figureId
    statement.bindText(9, _tmpFigureId_1)
  }
}
