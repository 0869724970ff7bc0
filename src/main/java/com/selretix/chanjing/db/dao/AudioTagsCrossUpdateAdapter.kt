/*
 * Builds the update for audioTagsCross rows: SET takes the entity's pair, and the WHERE clause
 * matches on that same pair.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.cross.AudioTagsCross

internal class AudioTagsCrossUpdateAdapter : EntityDeleteOrUpdateAdapter<AudioTagsCross>() {
  public override fun createQuery(): String =
      "UPDATE `audioTagsCross` SET `audioTagId` = ?,`audioId` = ? WHERE `audioTagId` = ? AND `audioId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: AudioTagsCross) {
    statement.bindText(1, entity.audioTagId)
    statement.bindText(2, entity.audioId)
    // Parameters 3 and 4 repeat 1 and 2, and if no row holds this pair the update changes nothing.
    statement.bindText(3, entity.audioTagId)
    statement.bindText(4, entity.audioId)
  }
}
