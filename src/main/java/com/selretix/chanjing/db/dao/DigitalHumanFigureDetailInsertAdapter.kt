/*
 * Inserts a full figure row into the digitalHumanFigure table from a
 * DigitalHumanFigureDetailUpdatePojo, binding all sixteen columns in the listed order. Every field
 * is bound without a null check, so all of them are non-null on the Kotlin side.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo

internal class DigitalHumanFigureDetailInsertAdapter(
) : EntityInsertAdapter<DigitalHumanFigureDetailUpdatePojo>() {
  protected override fun createQuery(): String =
      "INSERT INTO `digitalHumanFigure` (`personId`,`figureId`,`type`,`picPath`,`webpPath`,`url`,`width`,`height`,`detailOrder`,`status`,`originVideoDuration`,`previewVideoUrl`,`previewLipUrl`,`transparentVideoUrl`,`transparentCoverUrl`,`transparentPreviewUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DigitalHumanFigureDetailUpdatePojo) {
    statement.bindText(1, entity.personId)
    statement.bindText(2, entity.figureId)
    statement.bindText(3, entity.type)
    statement.bindText(4, entity.picPath)
    statement.bindText(5, entity.webpPath)
    statement.bindText(6, entity.url)
    // width, height, detailOrder and status are Int values widened to Long for bindLong.
    statement.bindLong(7, entity.width.toLong())
    statement.bindLong(8, entity.height.toLong())
    statement.bindLong(9, entity.detailOrder.toLong())
    statement.bindLong(10, entity.status.toLong())
    // originVideoDuration is a Double and is the only real-valued column bound here.
    statement.bindDouble(11, entity.originVideoDuration)
    statement.bindText(12, entity.previewVideoUrl)
    statement.bindText(13, entity.previewLipUrl)
    statement.bindText(14, entity.transparentVideoUrl)
    statement.bindText(15, entity.transparentCoverUrl)
    statement.bindText(16, entity.transparentPreviewUrl)
  }
}
