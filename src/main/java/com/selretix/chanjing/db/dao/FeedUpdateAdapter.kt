/*
 * Updates the feed row identified by the (feedKey, itemId) pair, rewriting its idx, idxPage and
 * version from the entity.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Feed

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class FeedUpdateAdapter : EntityDeleteOrUpdateAdapter<Feed>() {
  protected override fun createQuery(): String =
      "UPDATE `feed` SET `feedKey` = ?,`itemId` = ?,`idx` = ?,`idxPage` = ?,`version` = ? WHERE `feedKey` = ? AND `itemId` = ?"

  /**
   * Placeholders 1–5 follow the SET list and placeholders 6–7 follow the WHERE clause. feedKey and
   * itemId are each bound twice, so the key is written back to itself and only idx, idxPage and
   * version can change.
   */
  protected override fun bind(statement: SQLiteStatement, entity: Feed) {
    statement.bindText(1, entity.feedKey)
    statement.bindText(2, entity.itemId)
    statement.bindLong(3, entity.idx.toLong())
    statement.bindLong(4, entity.idxPage.toLong())
    statement.bindLong(5, entity.version)
    statement.bindText(6, entity.feedKey)
    statement.bindText(7, entity.itemId)
  }
}
