/*
 * Inserts a UserState row into userState with INSERT OR IGNORE, so a row that hits a constraint
 * conflict is dropped without an error and the stored row is left unchanged. Booleans are stored
 * as 1 or 0, and nullable fields are stored as SQL NULL.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.user.UserState

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class UserStateIgnoreInsertAdapter : EntityInsertAdapter<UserState>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `userState` (`userId`,`aigcAgreeDisclaimer`,`aigcAgreeAvatarInstruction`,`aigcAgreeAudioInstruction`,`aigcHadShowGuide`,`aigcLastShowTaskHistory`,`personVideoModelPrice`,`route`) VALUES (?,?,?,?,?,?,?,?)"

  /**
   * A null userId binds SQL NULL at index 1. The three agreement flags are stored as 1L for true
   * and 0L for false, because SQLite has no boolean type; for example, aigcAgreeDisclaimer true
   * binds 1L at index 2.
   */
  protected override fun bind(statement: SQLiteStatement, entity: UserState) {
    val _tmpUserId: Long? = entity.userId
    if (_tmpUserId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpUserId)
    }
    statement.bindLong(2, if (entity.aigcAgreeDisclaimer) 1L else 0L)
    statement.bindLong(3, if (entity.aigcAgreeAvatarInstruction) 1L else 0L)
    statement.bindLong(4, if (entity.aigcAgreeAudioInstruction) 1L else 0L)
    // aigcHadShowGuide and aigcLastShowTaskHistory are bound as longs without conversion, so they
    // are Long fields, not flags.
    statement.bindLong(5, entity.aigcHadShowGuide)
    statement.bindLong(6, entity.aigcLastShowTaskHistory)
    // personVideoModelPrice and route are nullable and fall back to SQL NULL at indexes 7 and 8. A
    // price of 500 would bind as 500L.
    val _tmpPersonVideoModelPrice: Int? = entity.personVideoModelPrice
    if (_tmpPersonVideoModelPrice == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpPersonVideoModelPrice.toLong())
    }
    val _tmpRoute: String? = entity.route
    if (_tmpRoute == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpRoute)
    }
  }
}
