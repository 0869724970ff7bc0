/*
 * Inserts an AigcTplModel0 into aigcTpl with a plain INSERT over all seven columns. Unlike the
 * INSERT OR IGNORE adapter for the same entity, a conflicting row makes SQLite fail the statement
 * with a constraint error.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class AigcTplModel0InsertAdapter : EntityInsertAdapter<AigcTplModel0>() {
  protected override fun createQuery(): String =
      "INSERT INTO `aigcTpl` (`id`,`video`,`photo`,`title`,`creatorAvatar`,`creatorName`,`type`) VALUES (?,?,?,?,?,?,?)"

  /**
   * The binding order must match the column list: the six text fields go to indexes 1–6, then
   * type, widened to Long, goes to index 7.
   */
  protected override fun bind(statement: SQLiteStatement, entity: AigcTplModel0) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.video)
    statement.bindText(3, entity.photo)
    statement.bindText(4, entity.title)
    statement.bindText(5, entity.creatorAvatar)
    statement.bindText(6, entity.creatorName)
    statement.bindLong(7, entity.type.toLong())
  }
}
