/*
 * Inserts an AigcTplModel0 into aigcTpl with INSERT OR IGNORE. A row that hits a constraint
 * conflict, such as a duplicate key, is skipped without an error, and the existing row stays as it
 * is.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class AigcTplModel0IgnoreInsertAdapter : EntityInsertAdapter<AigcTplModel0>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `aigcTpl` (`id`,`video`,`photo`,`title`,`creatorAvatar`,`creatorName`,`type`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: AigcTplModel0) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.video)
    statement.bindText(3, entity.photo)
    statement.bindText(4, entity.title)
    statement.bindText(5, entity.creatorAvatar)
    statement.bindText(6, entity.creatorName)
    // The type field is an integer widened with toLong for bindLong, and it is the only non-text
    // binding; for example, type 2 is stored as 2L.
    statement.bindLong(7, entity.type.toLong())
  }
}
