/*
 * Maps an AudioTagCross row into an SQL insert on audioTagCross. Room runs the statement from
 * createQuery and calls bind once for each entity.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.cross.AudioTagCross

internal class AudioTagCrossInsertAdapter : EntityInsertAdapter<AudioTagCross>() {
  public override fun createQuery(): String = "INSERT INTO `audioTagCross` (`audioTagId`,`audioId`) VALUES (?,?)"

  /**
   * Placeholders are 1-based and follow the order of the column list.
   */
  public override fun bind(statement: SQLiteStatement, entity: AudioTagCross) {
    statement.bindText(1, entity.audioTagId)
    statement.bindText(2, entity.audioId)
  }
}
