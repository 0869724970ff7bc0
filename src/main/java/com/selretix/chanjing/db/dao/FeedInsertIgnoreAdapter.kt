/*
 * Inserts a Feed into the feed table with OR IGNORE, so SQLite skips a row that would break a
 * constraint instead of failing the statement.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.feed.Feed

internal class FeedInsertIgnoreAdapter : EntityInsertAdapter<Feed>() {
  public override fun createQuery(): String = "INSERT OR IGNORE INTO `feed` (`feedKey`,`itemId`,`idx`,`idxPage`,`version`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: Feed) {
    statement.bindText(1, entity.feedKey)
    statement.bindText(2, entity.itemId)
    statement.bindLong(3, entity.idx.toLong())
    statement.bindLong(4, entity.idxPage.toLong())
    // version goes to bindLong without conversion, so on Feed it is already a Long.
    statement.bindLong(5, entity.version)
  }
}
