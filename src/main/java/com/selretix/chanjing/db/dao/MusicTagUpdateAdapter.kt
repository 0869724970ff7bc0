/*
 * Updates the musicTag row whose id equals the entity's id, rewriting id, name, update_time and
 * weight from the entity.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.music.MusicTag

internal class MusicTagUpdateAdapter : EntityDeleteOrUpdateAdapter<MusicTag>() {
  public override fun createQuery(): String =
      "UPDATE `musicTag` SET `id` = ?,`name` = ?,`update_time` = ?,`weight` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: MusicTag) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.updateTime)
    statement.bindLong(4, entity.weight.toLong())
    // Parameter 5 is the WHERE key and repeats parameter 1, so id itself never changes through
    // this update.
    statement.bindText(5, entity.id)
  }
}
