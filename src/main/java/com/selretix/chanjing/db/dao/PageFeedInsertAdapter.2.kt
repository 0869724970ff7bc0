/*
 * Inserts a pageFeed row keyed by feedKey, holding prevPage, nextPage, lastItemId, version and
 * updatedAt. bind fills the six placeholders in order. Each of its three nullable fields either
 * becomes SQL NULL or is bound by its type.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.PageFeed

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PageFeedInsertAdapter : EntityInsertAdapter<PageFeed>() {
  public override fun createQuery(): String =
      "INSERT INTO `pageFeed` (`feedKey`,`prevPage`,`nextPage`,`lastItemId`,`version`,`updatedAt`) VALUES (?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: PageFeed) {
    statement.bindText(1, entity.feedKey)
    // prevPage is converted with toLong only when it is present. A missing value skips the
    // conversion and is stored as NULL.
    val _tmpPrevPage: Long? = entity.prevPage?.toLong()
    if (_tmpPrevPage == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpPrevPage)
    }
    // nextPage follows the same rule: a null value stays NULL, and any other value is widened to
    // Long.
    val _tmpNextPage: Long? = entity.nextPage?.toLong()
    if (_tmpNextPage == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpNextPage)
    }
    // lastItemId is text that may be null, and a null value is written as SQL NULL.
    val _tmpLastItemId: String? = entity.lastItemId
    if (_tmpLastItemId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpLastItemId)
    }
    statement.bindLong(5, entity.version.toLong())
    // updatedAt is already a Long and is bound unchanged. version is an Int widened to Long.
    statement.bindLong(6, entity.updatedAt)
  }
}
