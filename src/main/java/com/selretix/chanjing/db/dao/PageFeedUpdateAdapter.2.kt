/*
 * Updates the pageFeed row whose feedKey matches the entity's. It sets all six columns and binds
 * feedKey a seventh time for the WHERE clause.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.PageFeed

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PageFeedUpdateAdapter : EntityDeleteOrUpdateAdapter<PageFeed>() {
  /**
   * The update is keyed only by feedKey, so each feedKey matches at most the rows that carry that
   * key.
   */
  public override fun createQuery(): String =
      "UPDATE `pageFeed` SET `feedKey` = ?,`prevPage` = ?,`nextPage` = ?,`lastItemId` = ?,`version` = ?,`updatedAt` = ? WHERE `feedKey` = ?"

  public override fun bind(statement: SQLiteStatement, entity: PageFeed) {
    statement.bindText(1, entity.feedKey)
    // A null prevPage overwrites any stored page number with NULL, because SET always includes
    // this column.
    val _tmpPrevPage: Long? = entity.prevPage?.toLong()
    if (_tmpPrevPage == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpPrevPage)
    }
    val _tmpNextPage: Long? = entity.nextPage?.toLong()
    if (_tmpNextPage == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpNextPage)
    }
    // A null lastItemId clears the stored text to NULL in the same way, and nextPage above follows
    // the same rule.
    val _tmpLastItemId: String? = entity.lastItemId
    if (_tmpLastItemId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpLastItemId)
    }
    statement.bindLong(5, entity.version.toLong())
    statement.bindLong(6, entity.updatedAt)
    // Index 7 repeats the feedKey from index 1, so the row is found by its key and the key itself
    // never changes.
    statement.bindText(7, entity.feedKey)
  }
}
