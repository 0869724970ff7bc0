/*
 * Writes one AigcTplAppCross row into the aigcTplAppCross table with a plain INSERT. The Room base
 * class prepares the SQL from createQuery and calls bind once for each entity.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.aigc.cross.AigcTplAppCross

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class AigcTplAppCrossInsertAdapter : EntityInsertAdapter<AigcTplAppCross>() {
  protected override fun createQuery(): String =
      "INSERT INTO `aigcTplAppCross` (`aigcTplId`,`aigcAppId`) VALUES (?,?)"

  /**
   * Placeholders are 1-based and follow the column list, so index 1 is aigcTplId and index 2 is
   * aigcAppId. Any reordering of the columns in createQuery needs the same reordering here.
   */
  protected override fun bind(statement: SQLiteStatement, entity: AigcTplAppCross) {
    statement.bindText(1, entity.aigcTplId)
    statement.bindText(2, entity.aigcAppId)
  }
}
