/*
 * Loads at most one PublicDigitalHumanSkuPojo for a spuId from the caller's SQL. The same spuId is
 * bound to both parameter 1 and parameter 2. All seventeen expected columns are located by name
 * before the first step, so a result set missing any of them throws before a row is read. Only the
 * first row is mapped, and an empty result returns null. The statement is closed on every path,
 * including when a lookup or read throws.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo

internal suspend fun defaultSkuBySpuId(connection: SQLiteConnection, sql: String, spuId: String): PublicDigitalHumanSkuPojo? {
    val _stmt = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, spuId)
        _argIndex = 2
        _stmt.bindText(_argIndex, spuId)
        // Indices are looked up by name, so the column order in the SELECT does not matter. This
        // differs from defaultSpuPresentationFlow, which relies on fixed positions.
        val _columnIndexOfSkuId = getColumnIndexOrThrow(_stmt, "skuId")
        val _columnIndexOfSpuId = getColumnIndexOrThrow(_stmt, "spuId")
        val _columnIndexOfPersonId = getColumnIndexOrThrow(_stmt, "personId")
        val _columnIndexOfDetailOrder = getColumnIndexOrThrow(_stmt, "detailOrder")
        val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfPicUrl = getColumnIndexOrThrow(_stmt, "picUrl")
        val _columnIndexOfWebpUrl = getColumnIndexOrThrow(_stmt, "webpUrl")
        val _columnIndexOfWidth = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfDefaultAudioManId = getColumnIndexOrThrow(_stmt, "defaultAudioManId")
        val _columnIndexOfGender = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfCircleViewUrl = getColumnIndexOrThrow(_stmt, "circleViewUrl")
        val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfBgId = getColumnIndexOrThrow(_stmt, "bgId")
        val _columnIndexOfOriginPrice = getColumnIndexOrThrow(_stmt, "originPrice")
        val _columnIndexOfFormatType = getColumnIndexOrThrow(_stmt, "formatType")
        val _result: PublicDigitalHumanSkuPojo?
        if (_stmt.step()) {
            val _tmpSkuId: String
            // skuId is read without a null check, as are name through formatType; only spuId,
            // personId and detailOrder are treated as nullable.
            _tmpSkuId = _stmt.getText(_columnIndexOfSkuId)
            val _tmpSpuId: String?
            if (_stmt.isNull(_columnIndexOfSpuId)) {
                _tmpSpuId = null
            } else {
                _tmpSpuId = _stmt.getText(_columnIndexOfSpuId)
            }
            val _tmpPersonId: String?
            if (_stmt.isNull(_columnIndexOfPersonId)) {
                _tmpPersonId = null
            } else {
                _tmpPersonId = _stmt.getText(_columnIndexOfPersonId)
            }
            val _tmpDetailOrder: Int?
            if (_stmt.isNull(_columnIndexOfDetailOrder)) {
                _tmpDetailOrder = null
            } else {
                // The stored 64-bit integer is narrowed to Int, and values outside Int range wrap,
                // e.g. 2147483648 becomes -2147483648.
                _tmpDetailOrder = _stmt.getLong(_columnIndexOfDetailOrder).toInt()
            }
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpUrl: String
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            val _tmpPicUrl: String
            _tmpPicUrl = _stmt.getText(_columnIndexOfPicUrl)
            val _tmpWebpUrl: String
            _tmpWebpUrl = _stmt.getText(_columnIndexOfWebpUrl)
            val _tmpWidth: Int
            // width and height, like originPrice and formatType below, are required integers read
            // as Long and narrowed to Int.
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
            val _tmpHeight: Int
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
            val _tmpDefaultAudioManId: String
            _tmpDefaultAudioManId = _stmt.getText(_columnIndexOfDefaultAudioManId)
            val _tmpGender: String
            _tmpGender = _stmt.getText(_columnIndexOfGender)
            val _tmpCircleViewUrl: String
            _tmpCircleViewUrl = _stmt.getText(_columnIndexOfCircleViewUrl)
            val _tmpText: String
            _tmpText = _stmt.getText(_columnIndexOfText)
            val _tmpBgId: String
            _tmpBgId = _stmt.getText(_columnIndexOfBgId)
            val _tmpOriginPrice: Int
            _tmpOriginPrice = _stmt.getLong(_columnIndexOfOriginPrice).toInt()
            val _tmpFormatType: Int
            _tmpFormatType = _stmt.getLong(_columnIndexOfFormatType).toInt()
            // Named arguments tie each value to its constructor parameter, so reordering the
            // pojo's parameters cannot swap which column feeds which field.
            _result = PublicDigitalHumanSkuPojo(
                skuId = _tmpSkuId,
                spuId = _tmpSpuId,
                personId = _tmpPersonId,
                detailOrder = _tmpDetailOrder,
                name = _tmpName,
                url = _tmpUrl,
                picUrl = _tmpPicUrl,
                webpUrl = _tmpWebpUrl,
                width = _tmpWidth,
                height = _tmpHeight,
                defaultAudioManId = _tmpDefaultAudioManId,
                gender = _tmpGender,
                circleViewUrl = _tmpCircleViewUrl,
                text = _tmpText,
                bgId = _tmpBgId,
                originPrice = _tmpOriginPrice,
                formatType = _tmpFormatType
            )
        } else {
            _result = null
        }
        return _result
    } finally {
        // Closing in finally releases the prepared statement even when getColumnIndexOrThrow or a
        // column read throws.
        _stmt.close()
    }
}
