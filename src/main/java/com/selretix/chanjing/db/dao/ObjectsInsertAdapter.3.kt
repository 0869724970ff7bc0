/*
 * Inserts one Objects row holding id, feed, version and state. The plain INSERT has no conflict
 * clause, so a clashing row fails under SQLite's default abort instead of overwriting the stored
 * row.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Objects

class ObjectsInsertAdapter : EntityInsertAdapter<Objects>() {
  override fun createQuery(): String =
      "INSERT INTO `objects` (`id`,`feed`,`version`,`state`) VALUES (?,?,?,?)"

  /**
   * bind fills the four positions in column order. version and state widen from Int to Long.
   */
  override fun bind(statement: SQLiteStatement, `entity`: Objects) {
    val _tmpId: String = entity.id
    statement.bindText(1, _tmpId)
    val _tmpFeed: String = entity.feed
    statement.bindText(2, _tmpFeed)
    val _tmpVersion: Int = entity.version
    statement.bindLong(3, _tmpVersion.toLong())
    val _tmpState: Int = entity.state
    statement.bindLong(4, _tmpState.toLong())
  }
}
