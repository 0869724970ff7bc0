/*
 * Updates the pageFeed row keyed by feedKey, rewriting prevPage, nextPage, lastItemId, version and
 * updatedAt. Nullable fields become SQL NULL when absent, so an update can clear a previously
 * stored page number or item id.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.PageFeed

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class PageFeedUpdateAdapter : EntityDeleteOrUpdateAdapter<PageFeed>() {
  protected override fun createQuery(): String =
      "UPDATE `pageFeed` SET `feedKey` = ?,`prevPage` = ?,`nextPage` = ?,`lastItemId` = ?,`version` = ?,`updatedAt` = ? WHERE `feedKey` = ?"

  /**
   * Indexes 1–6 are bound the same way as in the insert adapter. A null prevPage, nextPage or
   * lastItemId is written as NULL rather than leaving the stored value in place.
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
    statement.bindLong(5, entity.version)
    statement.bindLong(6, entity.updatedAt)
    // feedKey is bound again as the WHERE key at index 7. Since it is also written at index 1, the
    // row keeps its key.
    statement.bindText(7, entity.feedKey)
  }
}
