/*
 * Overwrites an existing audioPojo row from an AudioPojo, matched by id: indices 1 to 13 set every
 * column in the same order as the insert adapter, and index 14 fills the WHERE clause. If no row
 * has that id, the statement changes nothing.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.comfy.AudioPojo

internal class AudioUpdateAdapter() : EntityDeleteOrUpdateAdapter<AudioPojo>() {
  protected override fun createQuery(): String =
      "UPDATE `audioPojo` SET `id` = ?,`name` = ?,`url` = ?,`isFav` = ?,`createAt` = ?,`type` = ?,`lang` = ?,`ttsType` = ?,`speed` = ?,`pitch` = ?,`volume` = ?,`gender` = ?,`grade` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: AudioPojo) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpUrl)
    }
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
    // The WHERE clause uses the entity's own id, so setting id rewrites the key to the value it
    // already has rather than changing it.
    statement.bindText(14, entity.id)
  }
}
