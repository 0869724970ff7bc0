/*
 * Adds a `publicDigitalHumanSku` row carrying just skuId, spuId and personId, and skips it when it
 * conflicts with an existing row. spuId and personId are nullable and bind as NULL when absent.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuIdentityUpsertPojo

public class PublicDigitalHumanSkuIdentityInsertAdapter :
    EntityInsertAdapter<PublicDigitalHumanSkuIdentityUpsertPojo>() {
  /**
   * OR IGNORE silently skips a conflicting row, so an existing sku keeps its spuId, personId and
   * every other column; this statement never overwrites.
   */
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `publicDigitalHumanSku` (`skuId`,`spuId`,`personId`) VALUES (?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanSkuIdentityUpsertPojo) {
    statement.bindText(1, entity.skuId)
    // For example, if spuId is null and personId is set, index 2 gets NULL and index 3 gets text.
    val _tmpSpuId: String? = entity.spuId
    if (_tmpSpuId == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpSpuId)
    }
    val _tmpPersonId: String? = entity.personId
    if (_tmpPersonId == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpPersonId)
    }
  }
}
