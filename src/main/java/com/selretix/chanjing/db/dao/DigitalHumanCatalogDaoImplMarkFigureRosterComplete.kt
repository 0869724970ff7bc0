/*
 * Binds one person id to the given statement, steps it once and closes it even if stepping throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal fun DigitalHumanCatalogDao_Impl.markFigureRosterComplete(
    connection: SQLiteConnection,
    sql: String,
    personId: String,
) {
    val _stmt = connection.prepare(sql)
    try {
        _stmt.bindText(1, personId)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
