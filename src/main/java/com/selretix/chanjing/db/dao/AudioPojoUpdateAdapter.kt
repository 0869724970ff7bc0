/*
 * Writes an AudioPojo back over the audioPojo row that has the same id. createQuery sets all
 * thirteen columns and adds a fourteenth placeholder for the WHERE clause, and bind fills all
 * fourteen by position.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.comfy.AudioPojo

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AudioPojoUpdateAdapter : EntityDeleteOrUpdateAdapter<AudioPojo>() {
  /**
   * id appears both in SET and in WHERE, so the statement needs fourteen values, not thirteen.
   */
  public override fun createQuery(): String =
      "UPDATE `audioPojo` SET `id` = ?,`name` = ?,`url` = ?,`isFav` = ?,`createAt` = ?,`type` = ?,`lang` = ?,`ttsType` = ?,`speed` = ?,`pitch` = ?,`volume` = ?,`gender` = ?,`grade` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: AudioPojo) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      // A null url overwrites any stored url with NULL, because the update always sets every
      // column.
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpUrl)
    }
    // true binds 1 and false binds 0.
    val _tmp: Int = if (entity.isFav) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    statement.bindLong(5, entity.createAt)
    statement.bindText(6, entity.type)
    statement.bindText(7, entity.lang)
    statement.bindText(8, entity.ttsType)
    statement.bindDouble(9, entity.speed)
    statement.bindDouble(10, entity.pitch)
    statement.bindLong(11, entity.volume.toLong())
    statement.bindText(12, entity.gender)
    statement.bindLong(13, entity.grade.toLong())
    // The WHERE key uses the same id as the SET value, so this update finds a row by id and cannot
    // move it to a new id.
    statement.bindText(14, entity.id)
  }
}
