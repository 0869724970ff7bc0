/*
 * Runs caller-supplied SQL with one text argument and turns each returned row into a
 * PublicDigitalHumanSkuPojo, keeping the rows in the order they come back. The statement is
 * prepared on the given connection and spuId is bound. Column positions are looked up once by
 * name, and each step then reads one row into a new object. The statement is closed on every exit,
 * including when a lookup or a read throws.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo

@Suppress("UNCHECKED_CAST")
internal suspend fun SQLiteConnection.resolvedSkusBySpuIdFlowQuery(_sql: String, spuId: String): List<PublicDigitalHumanSkuPojo> {
    // The statement belongs to this call alone; the finally block closes it on return and on any
    // exception thrown while binding or reading.
    val _stmt = prepare(_sql)
    try {
        var _argIndex = 1
        // Parameter positions start at 1, so spuId fills the first placeholder of the query text
        // passed in as _sql.
        _stmt.bindText(_argIndex, spuId)
        // Each index is looked up by column name once, before the loop, so the SELECT may list its
        // columns in any order; a missing name throws before any row is read.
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
        // Each true from step means one more row is ready; when no row matches, the body never
        // runs and an empty list comes back.
        while (_stmt.step()) {
            val _item: PublicDigitalHumanSkuPojo
            val _tmpSkuId: String
            _tmpSkuId = _stmt.getText(_columnIndexOfSkuId)
            // spuId, personId and detailOrder are the only columns checked with isNull, so a NULL
            // there becomes null rather than being read as text or a number.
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
                // Integer columns are read as 64-bit values and cut to Int by keeping the low 32
                // bits, so a stored 3000000000 would arrive as -1294967296.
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
            // The constructor takes all seventeen values by position, so their order here has to
            // follow its parameter list; two swapped String values would still compile.
            _item = PublicDigitalHumanSkuPojo(_tmpSkuId,_tmpSpuId,_tmpPersonId,_tmpDetailOrder,_tmpName,_tmpUrl,_tmpPicUrl,_tmpWebpUrl,_tmpWidth,_tmpHeight,_tmpDefaultAudioManId,_tmpGender,_tmpCircleViewUrl,_tmpText,_tmpBgId,_tmpOriginPrice,_tmpFormatType)
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}
