/*
 * Updates the pageFeed row whose feedKey matches the entity, rewriting its page numbers,
 * lastItemId, version and updatedAt.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.feed.PageFeed

internal class PageFeedUpdateAdapter : EntityDeleteOrUpdateAdapter<PageFeed>() {
  public override fun createQuery(): String =
      "UPDATE `pageFeed` SET `feedKey` = ?,`prevPage` = ?,`nextPage` = ?,`lastItemId` = ?,`version` = ?,`updatedAt` = ? WHERE `feedKey` = ?"

  public override fun bind(statement: SQLiteStatement, entity: PageFeed) {
    statement.bindText(1, entity.feedKey)
    // Nulls bind as SQL NULL, so updating with a null prevPage clears a page number that was
    // stored before.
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
    // lastItemId follows the same rule: null replaces any stored value with NULL.
    val _tmpLastItemId: String? = entity.lastItemId
    if (_tmpLastItemId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpLastItemId)
    }
    statement.bindLong(5, entity.version.toLong())
    statement.bindLong(6, entity.updatedAt.toLong())
    // Parameter 7 is the WHERE key and repeats parameter 1, so feedKey itself stays the same.
    statement.bindText(7, entity.feedKey)
  }
}
