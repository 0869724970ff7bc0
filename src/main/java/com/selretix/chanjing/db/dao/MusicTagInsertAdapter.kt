/*
 * Inserts a MusicTag into musicTag, mapping the updateTime property to the update_time column.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.music.MusicTag

internal class MusicTagInsertAdapter : EntityInsertAdapter<MusicTag>() {
  public override fun createQuery(): String =
      "INSERT INTO `musicTag` (`id`,`name`,`update_time`,`weight`) VALUES (?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: MusicTag) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    // updateTime binds directly as a Long, while weight is converted with toLong() before binding.
    statement.bindLong(3, entity.updateTime)
    statement.bindLong(4, entity.weight.toLong())
  }
}
