/*
 * Updates the aigcTplAppCross row matched by its (aigcTplId, aigcAppId) pair. Both columns are
 * rewritten with the entity's own values, and the Room base class runs bind once for each entity.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.aigc.cross.AigcTplAppCross

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class AigcTplAppCrossUpdateAdapter : EntityDeleteOrUpdateAdapter<AigcTplAppCross>() {
  protected override fun createQuery(): String =
      "UPDATE `aigcTplAppCross` SET `aigcTplId` = ?,`aigcAppId` = ? WHERE `aigcTplId` = ? AND `aigcAppId` = ?"

  /**
   * Indexes 1–2 feed the SET clause and indexes 3–4 feed the WHERE clause, with the same values in
   * both. A row is found only when both ids already match, and because the key columns are written
   * back to themselves, the row's content does not change.
   */
  protected override fun bind(statement: SQLiteStatement, entity: AigcTplAppCross) {
    statement.bindText(1, entity.aigcTplId)
    statement.bindText(2, entity.aigcAppId)
    statement.bindText(3, entity.aigcTplId)
    statement.bindText(4, entity.aigcAppId)
  }
}
