/*
 * Runs the caller's statement once, with personId at parameter 1 followed by every retained figure
 * id in list order.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun deleteStaleFigures(
    connection: SQLiteConnection,
    sql: String,
    personId: String,
    retainedFigureIds: List<String>
) {
    val _stmt = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, personId)
        _argIndex = 2
        // Three ids fill parameters 2, 3 and 4, so the number of placeholders must match the list
        // size.
        for (_item: String in retainedFigureIds) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
