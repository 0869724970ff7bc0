/*
 * Deletes every team_template row for one combination of userId, epId and templateType inside a
 * write transaction, leaving rows of other users, epIds and template types untouched.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * 清理某个 (userId, epId, templateType) 下的所有缓存行。
 */
internal suspend fun TeamTemplateDao_Impl.clearScope(
    userId: Long,
    epId: String,
    templateType: Int,
) {
    return performSuspending(__db, false, true) { _connection ->
        val _sql: String =
            "DELETE FROM team_template WHERE userId = ? AND epId = ? AND templateType = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, userId)
            _argIndex = 2
            _stmt.bindText(_argIndex, epId)
            _argIndex = 3
            // The Int templateType is widened to Long for binding, and the bind order must match
            // the three placeholders in the SQL.
            _stmt.bindLong(_argIndex, templateType.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
