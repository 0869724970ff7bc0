/*
 * Inserts a Feed into the feed table, binding feedKey and itemId as text and idx, idxPage and
 * version as integers, in column-list order.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.feed.Feed

internal class FeedInsertAdapter : EntityInsertAdapter<Feed>() {
  /**
   * This statement has no conflict clause, unlike the OR IGNORE form in FeedInsertIgnoreAdapter.
   */
  public override fun createQuery(): String = "INSERT INTO `feed` (`feedKey`,`itemId`,`idx`,`idxPage`,`version`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: Feed) {
    statement.bindText(1, entity.feedKey)
    statement.bindText(2, entity.itemId)
    statement.bindLong(3, entity.idx.toLong())
    statement.bindLong(4, entity.idxPage.toLong())
    statement.bindLong(5, entity.version.toLong())
  }
}
