/*
 * Inserts one PageFeed row keyed by feedKey, holding prevPage, nextPage, lastItemId, version and
 * updatedAt. bind writes SQL NULL for a null prevPage, nextPage or lastItemId; an entity with
 * nextPage null, for example, stores NULL in column 3. The plain INSERT fails on a constraint
 * clash under SQLite's default abort.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.PageFeed

class PageFeedInsertAdapter : EntityInsertAdapter<PageFeed>() {
  override fun createQuery(): String =
      "INSERT INTO `pageFeed` (`feedKey`,`prevPage`,`nextPage`,`lastItemId`,`version`,`updatedAt`) VALUES (?,?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, `entity`: PageFeed) {
    val _tmpFeedKey: String = entity.feedKey
    statement.bindText(1, _tmpFeedKey)
    // The two page numbers are nullable Ints. Each binds NULL or widens to Long.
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
    val _tmpVersion: Int = entity.version
    statement.bindLong(5, _tmpVersion.toLong())
    // updatedAt is already a Long, so it binds without conversion and keeps its full 64-bit range.
    val _tmpUpdatedAt: Long = entity.updatedAt
    statement.bindLong(6, _tmpUpdatedAt)
  }
}
