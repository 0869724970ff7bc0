/*
 * Inserts a PageFeed row into pageFeed with a plain INSERT. Three of its six fields are nullable
 * and are stored as SQL NULL when absent, while feedKey, version and updatedAt are always bound as
 * values.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.PageFeed

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class PageFeedInsertAdapter : EntityInsertAdapter<PageFeed>() {
  protected override fun createQuery(): String =
      "INSERT INTO `pageFeed` (`feedKey`,`prevPage`,`nextPage`,`lastItemId`,`version`,`updatedAt`) VALUES (?,?,?,?,?,?)"

  /**
   * Each nullable field is read once into a local, so the null check and the binding see the same
   * value. A null prevPage, nextPage or lastItemId binds NULL; otherwise the page numbers are
   * widened to Long. For example, prevPage null and nextPage 4 bind NULL and 4L.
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
    // version and updatedAt are non-null Long fields, bound directly at indexes 5 and 6.
    statement.bindLong(5, entity.version)
    statement.bindLong(6, entity.updatedAt)
  }
}
