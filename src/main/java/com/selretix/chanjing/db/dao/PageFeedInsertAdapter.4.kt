/*
 * Inserts a PageFeed into pageFeed, keyed by feedKey. Its two optional page numbers, optional
 * lastItemId, version and updatedAt are bound in column order.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.feed.PageFeed

internal class PageFeedInsertAdapter : EntityInsertAdapter<PageFeed>() {
  public override fun createQuery(): String =
      "INSERT INTO `pageFeed` (`feedKey`,`prevPage`,`nextPage`,`lastItemId`,`version`,`updatedAt`) VALUES (?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: PageFeed) {
    statement.bindText(1, entity.feedKey)
    // A null page number is stored as SQL NULL, not 0, so an absent page stays distinct from page
    // 0.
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
    // version and updatedAt are non-null and are always bound after toLong() conversion.
    statement.bindLong(5, entity.version.toLong())
    statement.bindLong(6, entity.updatedAt.toLong())
  }
}
