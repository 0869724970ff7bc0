/*
 * Updates only the roster columns of a digitalHumanFigure row matched by personId and figureId,
 * leaving detail columns such as width, height, status and the transparent URLs as stored. Indices
 * 8 and 9 repeat the key from the same entity for the WHERE clause.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo

internal class DigitalHumanFigureRosterUpdateAdapter(
) : EntityDeleteOrUpdateAdapter<DigitalHumanFigureRosterUpdatePojo>() {
  protected override fun createQuery(): String =
      "UPDATE `digitalHumanFigure` SET `personId` = ?,`figureId` = ?,`type` = ?,`picPath` = ?,`url` = ?,`detailOrder` = ?,`previewVideoUrl` = ? WHERE `personId` = ? AND `figureId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DigitalHumanFigureRosterUpdatePojo) {
    statement.bindText(1, entity.personId)
    statement.bindText(2, entity.figureId)
    statement.bindText(3, entity.type)
    statement.bindText(4, entity.picPath)
    statement.bindText(5, entity.url)
    statement.bindLong(6, entity.detailOrder.toLong())
    statement.bindText(7, entity.previewVideoUrl)
    statement.bindText(8, entity.personId)
    statement.bindText(9, entity.figureId)
  }
}
