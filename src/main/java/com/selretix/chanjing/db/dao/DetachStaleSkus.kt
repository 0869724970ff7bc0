/*
 * Runs the caller's statement once, with spuId at parameter 1 followed by every retained SKU id in
 * list order.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal suspend fun detachStaleSkus(
    connection: SQLiteConnection,
    sql: String,
    spuId: String,
    retainedSkuIds: List<String>
) {
    val _stmt = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, spuId)
        _argIndex = 2
        // An empty list binds nothing after parameter 1, and two ids fill parameters 2 and 3.
        for (_item: String in retainedSkuIds) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
