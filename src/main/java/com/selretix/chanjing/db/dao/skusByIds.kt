/*
 * Runs a caller-supplied query whose placeholders are filled, in list order, with the given SKU
 * ids, and maps every returned row into a PublicDigitalHumanSkuPojo. Binding happens first, then
 * column positions are found by name, and then each step() reads one row into a new object. Rows
 * come back in the order the sql produces them, not in the order of skuIds. Once prepare succeeds,
 * the statement is closed in the finally block on every exit path.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo

/**
 * The sql should hold one parameter slot per element of skuIds; with an empty list nothing is
 * bound, and any slots the sql has act as NULL.
 */
internal suspend fun skusByIds(
    connection: SQLiteConnection,
    sql: String,
    skuIds: List<String>,
): List<PublicDigitalHumanSkuPojo> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        // Binding starts at 1 because SQLite numbers parameters from 1: for skuIds ["a", "b",
        // "c"], "a" fills slot 1, "b" slot 2 and "c" slot 3, and _argIndex ends at 4. A duplicate
        // id is simply bound twice.
        var _argIndex = 1
        for (_item: String in skuIds) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        // Positions are looked up after binding and before the first step; a column name absent
        // from the result throws, and the finally block still closes the statement.
        val _columnIndexOfSkuId: Int = getColumnIndexOrThrow(_stmt, "skuId")
        val _columnIndexOfSpuId: Int = getColumnIndexOrThrow(_stmt, "spuId")
        val _columnIndexOfPersonId: Int = getColumnIndexOrThrow(_stmt, "personId")
        val _columnIndexOfDetailOrder: Int = getColumnIndexOrThrow(_stmt, "detailOrder")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfPicUrl: Int = getColumnIndexOrThrow(_stmt, "picUrl")
        val _columnIndexOfWebpUrl: Int = getColumnIndexOrThrow(_stmt, "webpUrl")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfDefaultAudioManId: Int = getColumnIndexOrThrow(_stmt, "defaultAudioManId")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfCircleViewUrl: Int = getColumnIndexOrThrow(_stmt, "circleViewUrl")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfBgId: Int = getColumnIndexOrThrow(_stmt, "bgId")
        val _columnIndexOfOriginPrice: Int = getColumnIndexOrThrow(_stmt, "originPrice")
        val _columnIndexOfFormatType: Int = getColumnIndexOrThrow(_stmt, "formatType")
        val _result: MutableList<PublicDigitalHumanSkuPojo> = mutableListOf()
        // The loop runs once per result row, so zero matches leaves _result empty rather than
        // null.
        while (_stmt.step()) {
            val _item_1: PublicDigitalHumanSkuPojo
            val _tmpSkuId: String
            _tmpSkuId = _stmt.getText(_columnIndexOfSkuId)
            // spuId, personId and detailOrder are the only nullable fields; each is checked with
            // isNull before reading, so a NULL cell becomes a Kotlin null.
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
                // getLong followed by toInt() drops the high 32 bits, so a stored 4294967296
                // arrives as 0; width, height, originPrice and formatType are converted the same
                // way.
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
            _item_1 = PublicDigitalHumanSkuPojo(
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
                formatType = _tmpFormatType,
            )
            // Each row gets its own object appended at the end, so the list follows the
            // statement's row order.
            _result.add(_item_1)
        }
        return _result
    } finally {
        // Closing releases only the prepared statement; the connection is left open for the
        // caller.
        _stmt.close()
    }
}
