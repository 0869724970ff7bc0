/*
 * Rewrites the objects row matched by id with the entity's feed, version and state. bind sets
 * positions 1 to 4 for the SET list and position 5 for the WHERE id. The same id goes to positions
 * 1 and 5, so the key is unchanged, and an id with no row updates zero rows.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Objects

class ObjectsUpdateAdapter : EntityDeleteOrUpdateAdapter<Objects>() {
  override fun createQuery(): String =
      "UPDATE `objects` SET `id` = ?,`feed` = ?,`version` = ?,`state` = ? WHERE `id` = ?"

  override fun bind(statement: SQLiteStatement, `entity`: Objects) {
    val _tmpId: String = entity.id
    statement.bindText(1, _tmpId)
    val _tmpFeed: String = entity.feed
    statement.bindText(2, _tmpFeed)
    val _tmpVersion: Int = entity.version
    statement.bindLong(3, _tmpVersion.toLong())
    val _tmpState: Int = entity.state
    statement.bindLong(4, _tmpState.toLong())
    // id is read again for position 5, the WHERE key, and it must come after the four SET binds.
    val _tmpId_1: String = entity.id
    statement.bindText(5, _tmpId_1)
  }
}
