/*
 * Overwrites a mediaTag row matched by id with all five MediaTag fields, binding them in the same
 * order as the insert adapter, with index 6 repeating id for the WHERE clause.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.common.MediaTag

internal class MediaTagUpdateAdapter() : EntityDeleteOrUpdateAdapter<MediaTag>() {
  protected override fun createQuery(): String =
      "UPDATE `mediaTag` SET `id` = ?,`name` = ?,`pId` = ?,`update_time` = ?,`weight` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: MediaTag) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.pId)
    statement.bindLong(4, entity.updateTime)
    statement.bindLong(5, entity.weight.toLong())
    statement.bindText(6, entity.id)
  }
}
