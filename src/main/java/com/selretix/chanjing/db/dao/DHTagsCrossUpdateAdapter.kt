/*
 * Updates a dhTagsCross row located by its dhTagId and dhId pair.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.cross.DHTagsCross

internal class DHTagsCrossUpdateAdapter() : EntityDeleteOrUpdateAdapter<DHTagsCross>() {
  protected override fun createQuery(): String =
      "UPDATE `dhTagsCross` SET `dhTagId` = ?,`dhId` = ? WHERE `dhTagId` = ? AND `dhId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DHTagsCross) {
    statement.bindText(1, entity.dhTagId)
    statement.bindText(2, entity.dhId)
    // The key columns are matched with the same values being set, so this update can only rewrite
    // a link to the same pair and never move it to another.
    statement.bindText(3, entity.dhTagId)
    statement.bindText(4, entity.dhId)
  }
}
