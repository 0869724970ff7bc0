/*
 * Updates the objects row whose id equals the entity's id, overwriting feed, version and state and
 * writing id back unchanged.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.feed.Objects

internal class ObjectsUpdateAdapter : EntityDeleteOrUpdateAdapter<Objects>() {
  public override fun createQuery(): String =
      "UPDATE `objects` SET `id` = ?,`feed` = ?,`version` = ?,`state` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: Objects) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.feed)
    statement.bindLong(3, entity.version.toLong())
    statement.bindLong(4, entity.state.toLong())
    // Parameter 5 fills WHERE id, and an id that is absent from the table makes the update affect
    // no rows.
    statement.bindText(5, entity.id)
  }
}
