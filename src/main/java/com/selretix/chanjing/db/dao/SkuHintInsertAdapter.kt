/*
 * Writes a PublicDigitalHumanSkuHintPojo as a new publicDigitalHumanSku row, binding its five
 * string fields as text in the order the INSERT lists its columns.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuHintPojo

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
internal class SkuHintInsertAdapter : EntityInsertAdapter<PublicDigitalHumanSkuHintPojo>() {
  protected override fun createQuery(): String =
      "INSERT INTO `publicDigitalHumanSku` (`skuId`,`spuId`,`name`,`picUrl`,`circleViewUrl`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanSkuHintPojo) {
    // Indexes 1 to 5 follow the column list, so reordering either side puts values in the wrong
    // columns.
    statement.bindText(1, entity.skuId)
    statement.bindText(2, entity.spuId)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.picUrl)
    statement.bindText(5, entity.circleViewUrl)
  }
}
