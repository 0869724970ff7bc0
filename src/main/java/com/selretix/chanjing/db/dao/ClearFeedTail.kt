/*
 * Deletes the team_template_relation rows of one feed key whose page is strictly greater than the
 * given page, as a write in a transaction; passing 2 keeps pages 1 and 2 and removes page 3
 * onward.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * 删除该 [feedKey] 下所有 `page > [page]` 的中继行。
 */
internal suspend fun TeamTemplateDao_Impl.clearFeedTail(
    feedKey: String,
    page: Int,
) {
    return performSuspending(__db, false, true) { _connection ->
        val _sql: String =
            "DELETE FROM team_template_relation WHERE feedKey = ? AND page > ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, feedKey)
            _argIndex = 2
            _stmt.bindLong(_argIndex, page.toLong())
            // A DELETE returns no result rows, so a single step runs it to completion.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
