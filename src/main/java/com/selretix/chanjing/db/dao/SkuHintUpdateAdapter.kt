/*
 * Rewrites the publicDigitalHumanSku row keyed by a PublicDigitalHumanSkuHintPojo's skuId, setting
 * all five columns from the entity's fields.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuHintPojo

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
internal class SkuHintUpdateAdapter : EntityDeleteOrUpdateAdapter<PublicDigitalHumanSkuHintPojo>() {
  protected override fun createQuery(): String =
      "UPDATE `publicDigitalHumanSku` SET `skuId` = ?,`spuId` = ?,`name` = ?,`picUrl` = ?,`circleViewUrl` = ? WHERE `skuId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanSkuHintPojo) {
    statement.bindText(1, entity.skuId)
    statement.bindText(2, entity.spuId)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.picUrl)
    statement.bindText(5, entity.circleViewUrl)
    // The WHERE key takes the same skuId as the SET value, so only the row already holding that id
    // changes and its key stays the same.
    statement.bindText(6, entity.skuId)
  }
}
