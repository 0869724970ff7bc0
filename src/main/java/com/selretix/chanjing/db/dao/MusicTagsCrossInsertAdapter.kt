/*
 * Inserts a MusicTagsCross link into musicTagsCross, binding musicTagId to parameter 1 and musicId
 * to parameter 2, both as non-null text.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.cross.MusicTagsCross

internal class MusicTagsCrossInsertAdapter : EntityInsertAdapter<MusicTagsCross>() {
  public override fun createQuery(): String = "INSERT INTO `musicTagsCross` (`musicTagId`,`musicId`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: MusicTagsCross) {
    statement.bindText(1, entity.musicTagId)
    statement.bindText(2, entity.musicId)
  }
}
