/*
 * Binds spuId at positions 1 and 3 and skuId at 2 of a caller-supplied statement, steps it once
 * for its effect, then always closes it.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun fillSkuSpuId(`$connection`: SQLiteConnection, _sql: String, spuId: String, skuId: String) {
    val _stmt: SQLiteStatement = `$connection`.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, spuId)
        _argIndex = 2
        _stmt.bindText(_argIndex, skuId)
        _argIndex = 3
        _stmt.bindText(_argIndex, spuId)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
