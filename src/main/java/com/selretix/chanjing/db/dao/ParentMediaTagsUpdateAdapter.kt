/*
 * Overwrites a parentMediaTag row matched by id with name, update_time, business_type and weight
 * from a ParentMediaTags entity; index 6 binds the same id again for the WHERE clause, so the key
 * is set to its own value.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.common.ParentMediaTags

internal class ParentMediaTagsUpdateAdapter(
) : EntityDeleteOrUpdateAdapter<ParentMediaTags>() {
  protected override fun createQuery(): String =
      "UPDATE `parentMediaTag` SET `id` = ?,`name` = ?,`update_time` = ?,`business_type` = ?,`weight` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: ParentMediaTags) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.updateTime)
    statement.bindLong(4, entity.businessType)
    statement.bindLong(5, entity.weight.toLong())
    statement.bindText(6, entity.id)
  }
}
