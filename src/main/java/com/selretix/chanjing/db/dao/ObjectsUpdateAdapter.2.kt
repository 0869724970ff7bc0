/*
 * Updates the objects row whose id equals the entity's id. It sets all four columns and then binds
 * the id again for the WHERE clause.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Objects

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ObjectsUpdateAdapter : EntityDeleteOrUpdateAdapter<Objects>() {
  public override fun createQuery(): String =
      "UPDATE `objects` SET `id` = ?,`feed` = ?,`version` = ?,`state` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: Objects) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.feed)
    statement.bindLong(3, entity.version.toLong())
    statement.bindLong(4, entity.state.toLong())
    // Index 5 repeats the id used at index 1, so feed, version and state can change but the row's
    // id stays the same.
    statement.bindText(5, entity.id)
  }
}
