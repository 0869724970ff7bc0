/*
 * Rewrites all seven columns of the aigcTpl row whose id equals the entity's id, including type,
 * which the detail update leaves untouched. When no row has that id, the statement changes
 * nothing.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class AigcTplModel0UpdateAdapter : EntityDeleteOrUpdateAdapter<AigcTplModel0>() {
  protected override fun createQuery(): String =
      "UPDATE `aigcTpl` SET `id` = ?,`video` = ?,`photo` = ?,`title` = ?,`creatorAvatar` = ?,`creatorName` = ?,`type` = ? WHERE `id` = ?"

  /**
   * Placeholders 1–7 match the SET list and placeholder 8 matches the WHERE clause. The id is
   * bound both as the new value and as the key, so the row keeps its id.
   */
  protected override fun bind(statement: SQLiteStatement, entity: AigcTplModel0) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.video)
    statement.bindText(3, entity.photo)
    statement.bindText(4, entity.title)
    statement.bindText(5, entity.creatorAvatar)
    statement.bindText(6, entity.creatorName)
    statement.bindLong(7, entity.type.toLong())
    statement.bindText(8, entity.id)
  }
}
