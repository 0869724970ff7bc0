/*
 * Adds one Feed row that links a feedKey to an itemId, together with its idx, idxPage and version.
 * The INSERT OR IGNORE form skips, without raising, any row that breaks a table constraint. The
 * stored row is left as it was in that case.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.feed.Feed

class FeedInsertAdapter : EntityInsertAdapter<Feed>() {
  override fun createQuery(): String =
      "INSERT OR IGNORE INTO `feed` (`feedKey`,`itemId`,`idx`,`idxPage`,`version`) VALUES (?,?,?,?,?)"

  /**
   * All five values are non-null. The three Int fields widen to Long for bindLong.
   */
  override fun bind(statement: SQLiteStatement, `entity`: Feed) {
    val _tmpFeedKey: String = entity.feedKey
    statement.bindText(1, _tmpFeedKey)
    val _tmpItemId: String = entity.itemId
    statement.bindText(2, _tmpItemId)
    val _tmpIdx: Int = entity.idx
    statement.bindLong(3, _tmpIdx.toLong())
    val _tmpIdxPage: Int = entity.idxPage
    statement.bindLong(4, _tmpIdxPage.toLong())
    val _tmpVersion: Int = entity.version
    statement.bindLong(5, _tmpVersion.toLong())
  }
}
