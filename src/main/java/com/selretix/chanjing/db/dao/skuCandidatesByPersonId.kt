/*
 * Runs a caller-supplied query with one text argument and turns every returned row into a
 * PublicDigitalHumanSkuPojo, in the order the statement yields the rows. The statement is prepared
 * on the given connection and the argument is bound. Column positions are then looked up once by
 * name, and each step() reads one row using those positions. The statement is closed in a finally
 * block whether reading finishes or throws, while the connection stays with the caller.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo

/**
 * The sql must use its first parameter slot for personId and must return the columns named below;
 * when nothing matches, the result is an empty list, not null.
 */
internal suspend fun skuCandidatesByPersonId(
    connection: SQLiteConnection,
    sql: String,
    personId: String,
): List<PublicDigitalHumanSkuPojo> {
    // A malformed statement fails here, before the try block, so in that case there is no
    // statement to close.
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        var _argIndex = 1
        // SQLite numbers parameters from 1, so personId fills the first placeholder; any further
        // placeholders in sql stay unbound and act as NULL.
        _stmt.bindText(_argIndex, personId)
        // Positions are resolved by name before stepping, so the SELECT's column order does not
        // matter; a missing column name throws here, and the finally block still closes the
        // statement.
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
        // Each step() moves to the next row and returns false after the last one, so a query with
        // no matches skips the loop entirely.
        while (_stmt.step()) {
            val _item: PublicDigitalHumanSkuPojo
            val _tmpSkuId: String
            _tmpSkuId = _stmt.getText(_columnIndexOfSkuId)
            // Only spuId, personId and detailOrder get an isNull check and can come back as null;
            // every other column is read directly.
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
                // SQLite integers are 64-bit and toInt() keeps only the low 32 bits, so a stored
                // 4294967297 arrives as 1; width, height, originPrice and formatType are narrowed
                // the same way.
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
            _item = PublicDigitalHumanSkuPojo(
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
            _result.add(_item)
        }
        // Returning from inside try still runs the finally block, so the statement is closed
        // before the caller receives the list.
        return _result
    } finally {
        _stmt.close()
    }
}
