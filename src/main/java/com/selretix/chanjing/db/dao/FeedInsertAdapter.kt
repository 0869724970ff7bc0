/*
 * Inserts a Feed row into the feed table with a plain INSERT. SQLite's default conflict handling
 * is ABORT, so on a conflict this adapter behaves like the OR ABORT one.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Feed

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class FeedInsertAdapter : EntityInsertAdapter<Feed>() {
  protected override fun createQuery(): String =
      "INSERT INTO `feed` (`feedKey`,`itemId`,`idx`,`idxPage`,`version`) VALUES (?,?,?,?,?)"

  /**
   * Columns 1–5 are feedKey, itemId, idx, idxPage and version. idx and idxPage are widened to
   * Long; for example, idx 3 binds as 3L.
   */
  protected override fun bind(statement: SQLiteStatement, entity: Feed) {
    statement.bindText(1, entity.feedKey)
    statement.bindText(2, entity.itemId)
    statement.bindLong(3, entity.idx.toLong())
    statement.bindLong(4, entity.idxPage.toLong())
    statement.bindLong(5, entity.version)
  }
}
