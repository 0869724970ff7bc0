/*
 * Reads the first column of the first row for one feedId as an Int, returning null when no row
 * matches or the value is SQL NULL; the finally block closes the statement on every path.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal class NextPageQuery(private val sql: String, private val feedId: String) {
    suspend operator fun invoke(connection: SQLiteConnection): Int? {
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, feedId)
            return if (statement.step()) {
                if (statement.isNull(0)) null else statement.getLong(0).toInt()
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }
}
