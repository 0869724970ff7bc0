/*
 * Turns a PublicDigitalHumanSpuDetailUpdatePojo into an INSERT on publicDigitalHumanSpu that fills
 * all nineteen columns. Strings are bound as text, numeric fields are widened to Long, the
 * nullable default SKU id becomes SQL NULL when absent, and the two completion flags are stored as
 * 1 or 0.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuDetailUpdatePojo

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
internal class SpuDetailInsertAdapter : EntityInsertAdapter<PublicDigitalHumanSpuDetailUpdatePojo>() {
  protected override fun createQuery(): String =
      "INSERT INTO `publicDigitalHumanSpu` (`spuId`,`name`,`url`,`picUrl`,`webpUrl`,`width`,`height`,`gender`,`grade`,`description`,`scene`,`originPrice`,`avoidanceRange`,`agencyStatus`,`supportMaxResolution`,`defaultSkuId`,`skuCount`,`isSkuRosterComplete`,`isDetailComplete`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each index matches the position of its column in the INSERT list, so adding or moving a column
   * means changing both.
   */
  protected override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanSpuDetailUpdatePojo) {
    statement.bindText(1, entity.spuId)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.url)
    statement.bindText(4, entity.picUrl)
    statement.bindText(5, entity.webpUrl)
    statement.bindLong(6, entity.width.toLong())
    statement.bindLong(7, entity.height.toLong())
    statement.bindText(8, entity.gender)
    statement.bindLong(9, entity.grade.toLong())
    statement.bindText(10, entity.description)
    statement.bindText(11, entity.scene)
    statement.bindLong(12, entity.originPrice.toLong())
    statement.bindText(13, entity.avoidanceRange)
    statement.bindLong(14, entity.agencyStatus.toLong())
    statement.bindText(15, entity.supportMaxResolution)
    val _tmpDefaultSkuId: String? = entity.defaultSkuId
    // A null defaultSkuId is bound as NULL rather than as text, so a missing default reaches the
    // column as NULL.
    if (_tmpDefaultSkuId == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpDefaultSkuId)
    }
    statement.bindLong(17, entity.skuCount.toLong())
    // Booleans are stored as integers: true binds 1 and false binds 0.
    val _tmp: Int = if (entity.isSkuRosterComplete) 1 else 0
    statement.bindLong(18, _tmp.toLong())
    val _tmp_1: Int = if (entity.isDetailComplete) 1 else 0
    statement.bindLong(19, _tmp_1.toLong())
  }
}
