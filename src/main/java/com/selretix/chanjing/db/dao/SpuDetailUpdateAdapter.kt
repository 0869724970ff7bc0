/*
 * Updates the publicDigitalHumanSpu row whose spuId matches a
 * PublicDigitalHumanSpuDetailUpdatePojo, overwriting all nineteen columns with the entity's
 * values. Binding follows the insert adapter field for field: text for strings, Long for the
 * integer fields, NULL for a missing default SKU id, and 1 or 0 for the two flags.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuDetailUpdatePojo

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
internal class SpuDetailUpdateAdapter : EntityDeleteOrUpdateAdapter<PublicDigitalHumanSpuDetailUpdatePojo>() {
  protected override fun createQuery(): String =
      "UPDATE `publicDigitalHumanSpu` SET `spuId` = ?,`name` = ?,`url` = ?,`picUrl` = ?,`webpUrl` = ?,`width` = ?,`height` = ?,`gender` = ?,`grade` = ?,`description` = ?,`scene` = ?,`originPrice` = ?,`avoidanceRange` = ?,`agencyStatus` = ?,`supportMaxResolution` = ?,`defaultSkuId` = ?,`skuCount` = ?,`isSkuRosterComplete` = ?,`isDetailComplete` = ? WHERE `spuId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanSpuDetailUpdatePojo) {
    // Indexes 1 to 19 follow the order of the SET list, and index 20 belongs to the WHERE clause.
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
    // A null defaultSkuId overwrites the stored value with NULL instead of keeping the old one.
    if (_tmpDefaultSkuId == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpDefaultSkuId)
    }
    statement.bindLong(17, entity.skuCount.toLong())
    val _tmp: Int = if (entity.isSkuRosterComplete) 1 else 0
    statement.bindLong(18, _tmp.toLong())
    val _tmp_1: Int = if (entity.isDetailComplete) 1 else 0
    statement.bindLong(19, _tmp_1.toLong())
    // Binding the same spuId as the WHERE key targets the existing row and leaves its key
    // unchanged. When no row matches, nothing is written.
    statement.bindText(20, entity.spuId)
  }
}
