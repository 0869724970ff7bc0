package com.selretix.chanjing.db.dao

import androidx.room3.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo

/**
 * Runs sql with personId bound to its first parameter and maps every returned row to a
 * PublicDigitalHumanSkuPojo, in the order the statement yields them. If no row matches, the result
 * is an empty list.
 */
internal suspend fun skuCandidatesByPersonId(
    connection: SQLiteConnection,
    sql: String,
    personId: String,
): List<PublicDigitalHumanSkuPojo> {
    // The finally block closes the statement on a normal return and also when binding or reading a
    // column throws.
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        // SQLite numbers parameters from 1, so sql must contain a placeholder for personId.
        var _argIndex = 1
        _stmt.bindText(_argIndex, personId)
        // These lookups run once, before the first step, and their results are reused for every
        // row.
        val _columnIndexOfSkuId: Int = SQLiteStatementUtil.c(_stmt, "skuId")
        val _columnIndexOfSpuId: Int = SQLiteStatementUtil.c(_stmt, "spuId")
        val _columnIndexOfPersonId: Int = SQLiteStatementUtil.c(_stmt, "personId")
        val _columnIndexOfDetailOrder: Int = SQLiteStatementUtil.c(_stmt, "detailOrder")
        val _columnIndexOfName: Int = SQLiteStatementUtil.c(_stmt, "name")
        val _columnIndexOfUrl: Int = SQLiteStatementUtil.c(_stmt, "url")
        val _columnIndexOfPicUrl: Int = SQLiteStatementUtil.c(_stmt, "picUrl")
        val _columnIndexOfWebpUrl: Int = SQLiteStatementUtil.c(_stmt, "webpUrl")
        val _columnIndexOfWidth: Int = SQLiteStatementUtil.c(_stmt, "width")
        val _columnIndexOfHeight: Int = SQLiteStatementUtil.c(_stmt, "height")
        val _columnIndexOfDefaultAudioManId: Int = SQLiteStatementUtil.c(_stmt, "defaultAudioManId")
        val _columnIndexOfGender: Int = SQLiteStatementUtil.c(_stmt, "gender")
        val _columnIndexOfCircleViewUrl: Int = SQLiteStatementUtil.c(_stmt, "circleViewUrl")
        val _columnIndexOfText: Int = SQLiteStatementUtil.c(_stmt, "text")
        val _columnIndexOfBgId: Int = SQLiteStatementUtil.c(_stmt, "bgId")
        val _columnIndexOfOriginPrice: Int = SQLiteStatementUtil.c(_stmt, "originPrice")
        val _columnIndexOfFormatType: Int = SQLiteStatementUtil.c(_stmt, "formatType")
        val _result: MutableList<PublicDigitalHumanSkuPojo> = mutableListOf()
        while (_stmt.step()) {
            val _item: PublicDigitalHumanSkuPojo
            val _tmpSkuId: String
            _tmpSkuId = _stmt.c1(_columnIndexOfSkuId)
            // Only spuId, personId and detailOrder turn an SQL NULL into a Kotlin null. Every
            // other column is read without a null check.
            val _tmpSpuId: String?
            if (_stmt.isNull(_columnIndexOfSpuId)) {
                _tmpSpuId = null
            } else {
                _tmpSpuId = _stmt.c1(_columnIndexOfSpuId)
            }
            val _tmpPersonId: String?
            if (_stmt.isNull(_columnIndexOfPersonId)) {
                _tmpPersonId = null
            } else {
                _tmpPersonId = _stmt.c1(_columnIndexOfPersonId)
            }
            val _tmpDetailOrder: Int?
            if (_stmt.isNull(_columnIndexOfDetailOrder)) {
                _tmpDetailOrder = null
            } else {
                // toInt keeps only the low 32 bits of the stored integer. For example, 4294967297
                // becomes 1. The same narrowing applies to width, height, originPrice and
                // formatType.
                _tmpDetailOrder = _stmt.getLong(_columnIndexOfDetailOrder).toInt()
            }
            val _tmpName: String
            _tmpName = _stmt.c1(_columnIndexOfName)
            val _tmpUrl: String
            _tmpUrl = _stmt.c1(_columnIndexOfUrl)
            val _tmpPicUrl: String
            _tmpPicUrl = _stmt.c1(_columnIndexOfPicUrl)
            val _tmpWebpUrl: String
            _tmpWebpUrl = _stmt.c1(_columnIndexOfWebpUrl)
            val _tmpWidth: Int
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
            val _tmpHeight: Int
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
            val _tmpDefaultAudioManId: String
            _tmpDefaultAudioManId = _stmt.c1(_columnIndexOfDefaultAudioManId)
            val _tmpGender: String
            _tmpGender = _stmt.c1(_columnIndexOfGender)
            val _tmpCircleViewUrl: String
            _tmpCircleViewUrl = _stmt.c1(_columnIndexOfCircleViewUrl)
            val _tmpText: String
            _tmpText = _stmt.c1(_columnIndexOfText)
            val _tmpBgId: String
            _tmpBgId = _stmt.c1(_columnIndexOfBgId)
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
        return _result
    } finally {
        _stmt.close()
    }
}
