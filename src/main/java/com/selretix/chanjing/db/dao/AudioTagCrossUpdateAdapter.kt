/*
 * Rewrites an audioTagCross row that is found by its audioTagId and audioId pair. bind fills the
 * SET values and then the WHERE values.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.cross.AudioTagCross

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AudioTagCrossUpdateAdapter : EntityDeleteOrUpdateAdapter<AudioTagCross>() {
  public override fun createQuery(): String =
      "UPDATE `audioTagCross` SET `audioTagId` = ?,`audioId` = ? WHERE `audioTagId` = ? AND `audioId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: AudioTagCross) {
    statement.bindText(1, entity.audioTagId)
    statement.bindText(2, entity.audioId)
    // Placeholders 3 and 4 repeat the same pair used in SET, so the matched row keeps its values
    // and the link is never moved to another pair.
    statement.bindText(3, entity.audioTagId)
    statement.bindText(4, entity.audioId)
  }
}
