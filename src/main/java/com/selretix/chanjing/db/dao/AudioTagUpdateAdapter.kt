/*
 * Updates the audioTag row whose id equals the entity's id, setting both columns and binding the
 * id a second time for the WHERE clause.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.comfy.AudioTag

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AudioTagUpdateAdapter : EntityDeleteOrUpdateAdapter<AudioTag>() {
  public override fun createQuery(): String =
      "UPDATE `audioTag` SET `id` = ?,`name` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: AudioTag) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    // Because the WHERE id repeats the SET id, only name can actually change on the matched row.
    statement.bindText(3, entity.id)
  }
}
