/*
 * Rewrites feed, version and state of the objects row whose id equals the entity's id. If no row
 * has that id, nothing is changed.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Objects

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class ObjectsUpdateAdapter : EntityDeleteOrUpdateAdapter<Objects>() {
  protected override fun createQuery(): String =
      "UPDATE `objects` SET `id` = ?,`feed` = ?,`version` = ?,`state` = ? WHERE `id` = ?"

  /**
   * Index 5 is the WHERE key. The id is also written at index 1, so the key stays the same and the
   * update never renames the row.
   */
  protected override fun bind(statement: SQLiteStatement, entity: Objects) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.feed)
    statement.bindLong(3, entity.version)
    statement.bindLong(4, entity.state.toLong())
    statement.bindText(5, entity.id)
  }
}
