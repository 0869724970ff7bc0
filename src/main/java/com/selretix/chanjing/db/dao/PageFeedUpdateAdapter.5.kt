/*
 * Writes a PageFeed back to the pageFeed table, matching the row by feedKey and overwriting its
 * paging fields, version and updatedAt.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.PageFeed

@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class PageFeedUpdateAdapter : EntityDeleteOrUpdateAdapter<PageFeed>() {
  /**
   * feedKey is set to the same value it is matched on, so the key never changes, and a feedKey
   * that is not in the table updates no rows.
   */
  protected override fun createQuery(): String =
      "UPDATE `pageFeed` SET `feedKey` = ?,`prevPage` = ?,`nextPage` = ?,`lastItemId` = ?,`version` = ?,`updatedAt` = ? WHERE `feedKey` = ?"

  /**
   * Nullable fields are bound as SQL NULL. For example, prevPage null and nextPage 3 put NULL in
   * slot 2 and 3L in slot 3.
   */
  protected override fun bind(statement: SQLiteStatement, entity: PageFeed) {
    statement.bindText(1, entity.feedKey)
    val _tmpPrevPage: Int? = entity.prevPage
    if (_tmpPrevPage == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpPrevPage.toLong())
    }
    val _tmpNextPage: Int? = entity.nextPage
    if (_tmpNextPage == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpNextPage.toLong())
    }
    val _tmpLastItemId: String? = entity.lastItemId
    if (_tmpLastItemId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpLastItemId)
    }
    statement.bindLong(5, entity.version.toLong())
    statement.bindLong(6, entity.updatedAt)
    // The primary key is bound again for the WHERE clause.
    statement.bindText(7, entity.feedKey)
  }
}
