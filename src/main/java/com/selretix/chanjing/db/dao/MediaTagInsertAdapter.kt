/*
 * Inserts one mediaTag row from a MediaTag; the property updateTime is written to the update_time
 * column, and weight, an Int, is widened to Long.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.common.MediaTag

internal class MediaTagInsertAdapter() : EntityInsertAdapter<MediaTag>() {
  protected override fun createQuery(): String =
      "INSERT INTO `mediaTag` (`id`,`name`,`pId`,`update_time`,`weight`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: MediaTag) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    // pId is bound with bindText without a null check, so it is non-null.
    statement.bindText(3, entity.pId)
    statement.bindLong(4, entity.updateTime)
    statement.bindLong(5, entity.weight.toLong())
  }
}
