/*
 * Inserts a UserState row with a plain INSERT, so, unlike the OR IGNORE variant, a constraint
 * conflict raises an error. The eight columns are bound exactly as in that variant.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.user.UserState

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class UserStateInsertAdapter : EntityInsertAdapter<UserState>() {
  protected override fun createQuery(): String =
      "INSERT INTO `userState` (`userId`,`aigcAgreeDisclaimer`,`aigcAgreeAvatarInstruction`,`aigcAgreeAudioInstruction`,`aigcHadShowGuide`,`aigcLastShowTaskHistory`,`personVideoModelPrice`,`route`) VALUES (?,?,?,?,?,?,?,?)"

  /**
   * Index 1 gets userId, or SQL NULL when the entity has none.
   */
  protected override fun bind(statement: SQLiteStatement, entity: UserState) {
    val _tmpUserId: Long? = entity.userId
    if (_tmpUserId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpUserId)
    }
    // Booleans map to 1L or 0L because SQLite stores them as integers; for example, three false
    // agreements bind 0L at indexes 2, 3 and 4.
    statement.bindLong(2, if (entity.aigcAgreeDisclaimer) 1L else 0L)
    statement.bindLong(3, if (entity.aigcAgreeAvatarInstruction) 1L else 0L)
    statement.bindLong(4, if (entity.aigcAgreeAudioInstruction) 1L else 0L)
    statement.bindLong(5, entity.aigcHadShowGuide)
    statement.bindLong(6, entity.aigcLastShowTaskHistory)
    // The nullable price is widened to Long, and a null price binds NULL at index 7. route
    // likewise binds text, or NULL, at index 8.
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
