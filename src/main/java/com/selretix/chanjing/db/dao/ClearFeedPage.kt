/*
 * Deletes the team_template_relation rows that match both a feed key and one exact page number, as
 * a write inside a database transaction.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * 删除该 [feedKey] 下第 [page] 页的中继行。
 */
internal suspend fun TeamTemplateDao_Impl.clearFeedPage(
    feedKey: String,
    page: Int,
) {
    return performSuspending(__db, false, true) { _connection ->
        val _sql: String =
            "DELETE FROM team_template_relation WHERE feedKey = ? AND page = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, feedKey)
            _argIndex = 2
            // The page is widened to Long for binding; a page with no rows deletes nothing.
            _stmt.bindLong(_argIndex, page.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
