/*
 * Rewrites the pageFeed row whose feedKey matches the entity, setting all six columns. A nullable
 * page number or lastItemId binds NULL when absent, so an update can clear a stored nextPage.
 * Position 7 repeats feedKey for the WHERE clause and equals the value set at position 1, so the
 * key is unchanged. An unknown feedKey updates no row.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.PageFeed

class PageFeedUpdateAdapter : EntityDeleteOrUpdateAdapter<PageFeed>() {
  /**
   * Seven placeholders: positions 1 to 6 are the SET values and position 7 is the WHERE feedKey.
   */
  override fun createQuery(): String =
      "UPDATE `pageFeed` SET `feedKey` = ?,`prevPage` = ?,`nextPage` = ?,`lastItemId` = ?,`version` = ?,`updatedAt` = ? WHERE `feedKey` = ?"

  override fun bind(statement: SQLiteStatement, `entity`: PageFeed) {
    val _tmpFeedKey: String = entity.feedKey
    statement.bindText(1, _tmpFeedKey)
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
    val _tmpUpdatedAt: Long = entity.updatedAt
    statement.bindLong(6, _tmpUpdatedAt)
    // feedKey is read again for position 7. Without this bind the WHERE placeholder would be left
    // unbound.
    val _tmpFeedKey_1: String = entity.feedKey
    statement.bindText(7, _tmpFeedKey_1)
  }
}
