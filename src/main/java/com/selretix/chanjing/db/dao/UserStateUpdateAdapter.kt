/*
 * Updates the userState row whose userId equals the entity's userId, rewriting all eight columns.
 * The binding rules match the insert adapters: booleans as 1 or 0, and nullable fields as SQL
 * NULL.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.user.UserState

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class UserStateUpdateAdapter : EntityDeleteOrUpdateAdapter<UserState>() {
  protected override fun createQuery(): String =
      "UPDATE `userState` SET `userId` = ?,`aigcAgreeDisclaimer` = ?,`aigcAgreeAvatarInstruction` = ?,`aigcAgreeAudioInstruction` = ?,`aigcHadShowGuide` = ?,`aigcLastShowTaskHistory` = ?,`personVideoModelPrice` = ?,`route` = ? WHERE `userId` = ?"

  /**
   * Placeholders 1–8 fill the SET list in column order. Booleans become 1L or 0L, and the nullable
   * price and route become NULL when absent.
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
    statement.bindLong(5, entity.aigcHadShowGuide)
    statement.bindLong(6, entity.aigcLastShowTaskHistory)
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
    // userId is read again for the WHERE key at index 9. When it is null, NULL is bound, and since
    // `userId = NULL` is never true in SQL, the statement updates no row.
    val _tmpUserId_1: Long? = entity.userId
    if (_tmpUserId_1 == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpUserId_1)
    }
  }
}
