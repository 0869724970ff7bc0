/*
 * Inserts one feed row that ties an itemId to a feedKey along with its idx, idxPage and version
 * numbers. bind fills the five placeholders in column order.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Feed

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FeedInsertAdapter : EntityInsertAdapter<Feed>() {
  public override fun createQuery(): String =
      "INSERT INTO `feed` (`feedKey`,`itemId`,`idx`,`idxPage`,`version`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: Feed) {
    statement.bindText(1, entity.feedKey)
    statement.bindText(2, entity.itemId)
    // idx, idxPage and version are Int values widened to Long for bindLong. For example, idx 3 is
    // stored as 3.
    statement.bindLong(3, entity.idx.toLong())
    statement.bindLong(4, entity.idxPage.toLong())
    statement.bindLong(5, entity.version.toLong())
  }
}
