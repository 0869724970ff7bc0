/*
 * Updates a feed row located by the composite key feedKey and itemId, setting its position fields
 * idx and idxPage and its version; the key columns are set back to the values they are matched on.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Feed

internal class FeedUpdateAdapter() : EntityDeleteOrUpdateAdapter<Feed>() {
  protected override fun createQuery(): String =
      "UPDATE `feed` SET `feedKey` = ?,`itemId` = ?,`idx` = ?,`idxPage` = ?,`version` = ? WHERE `feedKey` = ? AND `itemId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Feed) {
    statement.bindText(1, entity.feedKey)
    statement.bindText(2, entity.itemId)
    statement.bindLong(3, entity.idx.toLong())
    statement.bindLong(4, entity.idxPage.toLong())
    statement.bindLong(5, entity.version.toLong())
    statement.bindText(6, entity.feedKey)
    statement.bindText(7, entity.itemId)
  }
}
