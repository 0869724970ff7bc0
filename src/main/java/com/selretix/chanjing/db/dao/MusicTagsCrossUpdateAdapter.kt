/*
 * Updates a musicTagsCross link row, found by its musicTagId and musicId pair, setting both
 * columns from the same entity.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.cross.MusicTagsCross

internal class MusicTagsCrossUpdateAdapter : EntityDeleteOrUpdateAdapter<MusicTagsCross>() {
  public override fun createQuery(): String =
      "UPDATE `musicTagsCross` SET `musicTagId` = ?,`musicId` = ? WHERE `musicTagId` = ? AND `musicId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: MusicTagsCross) {
    statement.bindText(1, entity.musicTagId)
    statement.bindText(2, entity.musicId)
    // Parameters 3 and 4 bind the same values as 1 and 2, so a matched row keeps its pair.
    statement.bindText(3, entity.musicTagId)
    statement.bindText(4, entity.musicId)
  }
}
