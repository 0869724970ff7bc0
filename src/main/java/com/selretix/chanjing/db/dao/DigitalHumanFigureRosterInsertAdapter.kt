/*
 * Inserts a digitalHumanFigure row holding only the seven roster columns from a
 * DigitalHumanFigureRosterUpdatePojo; the table's other columns, such as width, height or status,
 * are not listed and so are left to the table's defaults.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo

internal class DigitalHumanFigureRosterInsertAdapter(
) : EntityInsertAdapter<DigitalHumanFigureRosterUpdatePojo>() {
  protected override fun createQuery(): String =
      "INSERT INTO `digitalHumanFigure` (`personId`,`figureId`,`type`,`picPath`,`url`,`detailOrder`,`previewVideoUrl`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DigitalHumanFigureRosterUpdatePojo) {
    statement.bindText(1, entity.personId)
    statement.bindText(2, entity.figureId)
    statement.bindText(3, entity.type)
    statement.bindText(4, entity.picPath)
    statement.bindText(5, entity.url)
    statement.bindLong(6, entity.detailOrder.toLong())
    statement.bindText(7, entity.previewVideoUrl)
  }
}
