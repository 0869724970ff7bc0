/*
 * Inserts an AudioTag into the audioTag table, binding its id and name as text in the order of the
 * column list.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.comfy.AudioTag

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AudioTagInsertAdapter : EntityInsertAdapter<AudioTag>() {
  /**
   * Placeholder order here must match the bind indexes: id is 1 and name is 2.
   */
  public override fun createQuery(): String =
      "INSERT INTO `audioTag` (`id`,`name`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: AudioTag) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
  }
}
