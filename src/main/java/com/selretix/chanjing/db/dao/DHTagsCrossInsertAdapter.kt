/*
 * Inserts one dhTagsCross link row pairing a tag id with a digital human id, binding dhTagId to
 * the first placeholder and dhId to the second.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.cross.DHTagsCross

internal class DHTagsCrossInsertAdapter() : EntityInsertAdapter<DHTagsCross>() {
  protected override fun createQuery(): String =
      "INSERT INTO `dhTagsCross` (`dhTagId`,`dhId`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DHTagsCross) {
    statement.bindText(1, entity.dhTagId)
    statement.bindText(2, entity.dhId)
  }
}
