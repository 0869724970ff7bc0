/*
 * Inserts a Feed row with INSERT OR ABORT. On a constraint conflict this aborts the current
 * statement and raises an error, while earlier changes in the enclosing transaction are kept.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Feed

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class FeedAbortInsertAdapter : EntityInsertAdapter<Feed>() {
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `feed` (`feedKey`,`itemId`,`idx`,`idxPage`,`version`) VALUES (?,?,?,?,?)"

  /**
   * idx and idxPage are integer fields widened with toLong. version is bound directly, so it is
   * already a Long.
   */
  protected override fun bind(statement: SQLiteStatement, entity: Feed) {
    statement.bindText(1, entity.feedKey)
    statement.bindText(2, entity.itemId)
    statement.bindLong(3, entity.idx.toLong())
    statement.bindLong(4, entity.idxPage.toLong())
    statement.bindLong(5, entity.version)
  }
}
