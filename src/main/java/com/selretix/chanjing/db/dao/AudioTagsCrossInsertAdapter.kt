/*
 * Binds an AudioTagsCross to an insert on audioTagsCross, putting audioTagId in parameter 1 and
 * audioId in parameter 2, in column-list order.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.cross.AudioTagsCross

internal class AudioTagsCrossInsertAdapter : EntityInsertAdapter<AudioTagsCross>() {
  public override fun createQuery(): String = "INSERT INTO `audioTagsCross` (`audioTagId`,`audioId`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: AudioTagsCross) {
    statement.bindText(1, entity.audioTagId)
    statement.bindText(2, entity.audioId)
  }
}
