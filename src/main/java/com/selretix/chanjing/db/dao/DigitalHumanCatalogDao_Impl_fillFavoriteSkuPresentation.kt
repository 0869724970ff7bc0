/*
 * Writes one SKU's presentation fields through a caller-supplied SQL statement: name, url, picUrl,
 * webpUrl, width, height, defaultAudioManId and gender are each bound at two adjacent positions,
 * skuId alone at 17, then the statement runs once.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal suspend fun fillFavoriteSkuPresentation(`$connection`: SQLiteConnection, _sql: String, name: String, url: String, picUrl: String, webpUrl: String, width: Int, height: Int, defaultAudioManId: String, gender: String, skuId: String) {
    val _stmt: SQLiteStatement = `$connection`.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, name)
        _argIndex = 3
        _stmt.bindText(_argIndex, url)
        _argIndex = 4
        _stmt.bindText(_argIndex, url)
        _argIndex = 5
        _stmt.bindText(_argIndex, picUrl)
        _argIndex = 6
        _stmt.bindText(_argIndex, picUrl)
        _argIndex = 7
        _stmt.bindText(_argIndex, webpUrl)
        _argIndex = 8
        _stmt.bindText(_argIndex, webpUrl)
        _argIndex = 9
        // Width and height are widened to Long since the statement binds integers only as 64-bit
        // values.
        _stmt.bindLong(_argIndex, width.toLong())
        _argIndex = 10
        _stmt.bindLong(_argIndex, width.toLong())
        _argIndex = 11
        _stmt.bindLong(_argIndex, height.toLong())
        _argIndex = 12
        _stmt.bindLong(_argIndex, height.toLong())
        _argIndex = 13
        _stmt.bindText(_argIndex, defaultAudioManId)
        _argIndex = 14
        _stmt.bindText(_argIndex, defaultAudioManId)
        _argIndex = 15
        _stmt.bindText(_argIndex, gender)
        _argIndex = 16
        _stmt.bindText(_argIndex, gender)
        _argIndex = 17
        _stmt.bindText(_argIndex, skuId)
        // The step result is ignored; the statement runs only for its effect.
        _stmt.step()
    } finally {
        // Closing in finally releases the statement even when a bind or step throws.
        _stmt.close()
    }
}
