/*
 * Updates a feed row that is found by both feedKey and itemId. bind fills the five SET values and
 * then the two WHERE values.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Feed

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FeedUpdateAdapter : EntityDeleteOrUpdateAdapter<Feed>() {
  public override fun createQuery(): String =
      "UPDATE `feed` SET `feedKey` = ?,`itemId` = ?,`idx` = ?,`idxPage` = ?,`version` = ? WHERE `feedKey` = ? AND `itemId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: Feed) {
    statement.bindText(1, entity.feedKey)
    statement.bindText(2, entity.itemId)
    statement.bindLong(3, entity.idx.toLong())
    statement.bindLong(4, entity.idxPage.toLong())
    statement.bindLong(5, entity.version.toLong())
    // Placeholders 6 and 7 repeat the key fields from SET, so only idx, idxPage and version can
    // change on the matched row.
    statement.bindText(6, entity.feedKey)
    statement.bindText(7, entity.itemId)
  }
}
