/*
 * Maps an AudioPojo onto an INSERT into the audioPojo table. The Room base adapter prepares the
 * SQL from createQuery and calls bind for each entity, which fills the thirteen placeholders by
 * 1-based position in the same order as the column list.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.comfy.AudioPojo

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AudioPojoInsertAdapter : EntityInsertAdapter<AudioPojo>() {
  /**
   * Moving or adding a column here needs the same change to the bind indexes, or values land in
   * the wrong columns.
   */
  public override fun createQuery(): String =
      "INSERT INTO `audioPojo` (`id`,`name`,`url`,`isFav`,`createAt`,`type`,`lang`,`ttsType`,`speed`,`pitch`,`volume`,`gender`,`grade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: AudioPojo) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    // url is the only nullable field written here; a null url is stored as SQL NULL rather than
    // text.
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpUrl)
    }
    // The Boolean is stored as an integer: true binds 1 and false binds 0.
    val _tmp: Int = if (entity.isFav) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    statement.bindLong(5, entity.createAt)
    statement.bindText(6, entity.type)
    statement.bindText(7, entity.lang)
    statement.bindText(8, entity.ttsType)
    statement.bindDouble(9, entity.speed)
    statement.bindDouble(10, entity.pitch)
    // volume and grade are Int values widened to Long, because the statement binds integers only
    // as Long.
    statement.bindLong(11, entity.volume.toLong())
    statement.bindText(12, entity.gender)
    statement.bindLong(13, entity.grade.toLong())
  }
}
