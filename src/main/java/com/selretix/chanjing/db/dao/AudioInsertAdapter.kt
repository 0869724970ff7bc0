/*
 * Writes one AudioPojo row into the audioPojo table: Room's insert adapter prepares the statement
 * from createQuery and calls bind once per entity, so the thirteen placeholders and bind indices 1
 * to 13 must stay in the same column order.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.comfy.AudioPojo

internal class AudioInsertAdapter() : EntityInsertAdapter<AudioPojo>() {
  protected override fun createQuery(): String =
      "INSERT INTO `audioPojo` (`id`,`name`,`url`,`isFav`,`createAt`,`type`,`lang`,`ttsType`,`speed`,`pitch`,`volume`,`gender`,`grade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: AudioPojo) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    val _tmpUrl: String? = entity.url
    // A null url is bound as SQL NULL; every other text field here is non-null and goes straight
    // to bindText.
    if (_tmpUrl == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpUrl)
    }
    // SQLite has no boolean type, so isFav true is stored as 1 and false as 0.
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
  }
}
