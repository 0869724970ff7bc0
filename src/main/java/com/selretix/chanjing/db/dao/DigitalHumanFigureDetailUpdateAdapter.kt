/*
 * Rewrites every column of a digitalHumanFigure row from a DigitalHumanFigureDetailUpdatePojo,
 * locating the row by the composite key personId and figureId. Indices 1 to 16 follow the same
 * column order as the matching insert adapter, and 17 and 18 fill the WHERE clause.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo

internal class DigitalHumanFigureDetailUpdateAdapter(
) : EntityDeleteOrUpdateAdapter<DigitalHumanFigureDetailUpdatePojo>() {
  protected override fun createQuery(): String =
      "UPDATE `digitalHumanFigure` SET `personId` = ?,`figureId` = ?,`type` = ?,`picPath` = ?,`webpPath` = ?,`url` = ?,`width` = ?,`height` = ?,`detailOrder` = ?,`status` = ?,`originVideoDuration` = ?,`previewVideoUrl` = ?,`previewLipUrl` = ?,`transparentVideoUrl` = ?,`transparentCoverUrl` = ?,`transparentPreviewUrl` = ? WHERE `personId` = ? AND `figureId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DigitalHumanFigureDetailUpdatePojo) {
    statement.bindText(1, entity.personId)
    statement.bindText(2, entity.figureId)
    statement.bindText(3, entity.type)
    statement.bindText(4, entity.picPath)
    statement.bindText(5, entity.webpPath)
    statement.bindText(6, entity.url)
    statement.bindLong(7, entity.width.toLong())
    statement.bindLong(8, entity.height.toLong())
    statement.bindLong(9, entity.detailOrder.toLong())
    statement.bindLong(10, entity.status.toLong())
    statement.bindDouble(11, entity.originVideoDuration)
    statement.bindText(12, entity.previewVideoUrl)
    statement.bindText(13, entity.previewLipUrl)
    statement.bindText(14, entity.transparentVideoUrl)
    statement.bindText(15, entity.transparentCoverUrl)
    statement.bindText(16, entity.transparentPreviewUrl)
    // The key comes from the same entity that supplies the SET values, so personId and figureId
    // are rewritten to what they already were; a pojo whose pair matches no row updates nothing.
    statement.bindText(17, entity.personId)
    statement.bindText(18, entity.figureId)
  }
}
