/*
 * Inserts an objects row with its id and feed as text and its version and state as integers,
 * binding them in the order of the column list.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Objects

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ObjectsInsertAdapter : EntityInsertAdapter<Objects>() {
  public override fun createQuery(): String =
      "INSERT INTO `objects` (`id`,`feed`,`version`,`state`) VALUES (?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: Objects) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.feed)
    // version and state are Int values widened to Long, because integers are bound only as Long.
    statement.bindLong(3, entity.version.toLong())
    statement.bindLong(4, entity.state.toLong())
  }
}
