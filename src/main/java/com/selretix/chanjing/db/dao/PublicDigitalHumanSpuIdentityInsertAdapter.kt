/*
 * Makes sure a `publicDigitalHumanSpu` row exists for a spuId by inserting only that one column.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuIdentityInsertPojo

public class PublicDigitalHumanSpuIdentityInsertAdapter :
    EntityInsertAdapter<PublicDigitalHumanSpuIdentityInsertPojo>() {
  /**
   * With OR IGNORE, a spuId that conflicts with an existing row is skipped instead of failing, so
   * repeated calls leave the table unchanged.
   */
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `publicDigitalHumanSpu` (`spuId`) VALUES (?)"

  public override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanSpuIdentityInsertPojo) {
    statement.bindText(1, entity.spuId)
  }
}
