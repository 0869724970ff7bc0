/*
 * Inserts an Objects entity into objects, binding id and feed as text and converting version and
 * state to Long.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.feed.Objects

internal class ObjectsInsertAdapter : EntityInsertAdapter<Objects>() {
  public override fun createQuery(): String = "INSERT INTO `objects` (`id`,`feed`,`version`,`state`) VALUES (?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: Objects) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.feed)
    // Both numeric fields pass through toLong() because bindLong is the integer binder.
    statement.bindLong(3, entity.version.toLong())
    statement.bindLong(4, entity.state.toLong())
  }
}
