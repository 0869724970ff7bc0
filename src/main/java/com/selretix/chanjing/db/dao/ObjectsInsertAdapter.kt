/*
 * Inserts an Objects row into the objects table with a plain INSERT. It binds id and feed as text,
 * and version and state as integers.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Objects

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class ObjectsInsertAdapter : EntityInsertAdapter<Objects>() {
  protected override fun createQuery(): String =
      "INSERT INTO `objects` (`id`,`feed`,`version`,`state`) VALUES (?,?,?,?)"

  /**
   * state is widened with toLong before binding, while version is passed as it is. The placeholder
   * order 1–4 must stay aligned with the column list.
   */
  protected override fun bind(statement: SQLiteStatement, entity: Objects) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.feed)
    statement.bindLong(3, entity.version)
    statement.bindLong(4, entity.state.toLong())
  }
}
