/*
 * Inserts one audioTagCross row that links an audioTagId to an audioId. bind fills the two
 * placeholders in column order.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.cross.AudioTagCross

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AudioTagCrossInsertAdapter : EntityInsertAdapter<AudioTagCross>() {
  public override fun createQuery(): String =
      "INSERT INTO `audioTagCross` (`audioTagId`,`audioId`) VALUES (?,?)"

  /**
   * Both ids are bound as text, so neither field can be null here.
   */
  public override fun bind(statement: SQLiteStatement, entity: AudioTagCross) {
    statement.bindText(1, entity.audioTagId)
    statement.bindText(2, entity.audioId)
  }
}
