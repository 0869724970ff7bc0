package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.SQLiteStatementUtil

/**
 * Prepares query.sql, binds its arguments, then maps every row to an AudioPojo. If no row matches,
 * the result is an empty list.
 */
suspend fun audioRawQuery(connection: androidx.sqlite.SQLiteConnection, query: RoomRawQuery): List<com.selretix.chanjing.db.pojo.comfy.AudioPojo> {
    return connection.prepare(query.sql).use { statement ->
        query.bindingFunction(statement)
        // Indices are found once by name, not by position in the select, and every row reuses
        // them.
        val _columnIndexOfId = SQLiteStatementUtil.c(statement, "id")
        val _columnIndexOfName = SQLiteStatementUtil.c(statement, "name")
        val _columnIndexOfUrl = SQLiteStatementUtil.c(statement, "url")
        val _columnIndexOfIsFav = SQLiteStatementUtil.c(statement, "isFav")
        val _columnIndexOfCreateAt = SQLiteStatementUtil.c(statement, "createAt")
        val _columnIndexOfType = SQLiteStatementUtil.c(statement, "type")
        val _columnIndexOfLang = SQLiteStatementUtil.c(statement, "lang")
        val _columnIndexOfTtsType = SQLiteStatementUtil.c(statement, "ttsType")
        val _columnIndexOfSpeed = SQLiteStatementUtil.c(statement, "speed")
        val _columnIndexOfPitch = SQLiteStatementUtil.c(statement, "pitch")
        val _columnIndexOfVolume = SQLiteStatementUtil.c(statement, "volume")
        val _columnIndexOfGender = SQLiteStatementUtil.c(statement, "gender")
        val _columnIndexOfGrade = SQLiteStatementUtil.c(statement, "grade")
        val _result = mutableListOf<com.selretix.chanjing.db.pojo.comfy.AudioPojo>()
        while (statement.step()) {
            val _item: com.selretix.chanjing.db.pojo.comfy.AudioPojo
            val _tmpId: kotlin.String
            _tmpId = statement.c1(_columnIndexOfId)
            val _tmpName: kotlin.String
            _tmpName = statement.c1(_columnIndexOfName)
            val _tmpUrl: kotlin.String?
            if (statement.isNull(_columnIndexOfUrl)) {
                _tmpUrl = null
            } else {
                _tmpUrl = statement.c1(_columnIndexOfUrl)
            }
            val _tmpIsFav: kotlin.Boolean
            val _tmp: kotlin.Int
            // isFav is stored as an integer: 0 reads as false, and any other value, such as 1 or
            // 2, reads as true.
            _tmp = statement.getLong(_columnIndexOfIsFav).toInt()
            _tmpIsFav = _tmp != 0
            val _tmpCreateAt: kotlin.Long
            _tmpCreateAt = statement.getLong(_columnIndexOfCreateAt)
            val _tmpType: kotlin.String
            _tmpType = statement.c1(_columnIndexOfType)
            val _tmpLang: kotlin.String
            _tmpLang = statement.c1(_columnIndexOfLang)
            val _tmpTtsType: kotlin.String
            _tmpTtsType = statement.c1(_columnIndexOfTtsType)
            val _tmpSpeed: kotlin.Double
            _tmpSpeed = statement.getDouble(_columnIndexOfSpeed)
            val _tmpPitch: kotlin.Double
            _tmpPitch = statement.getDouble(_columnIndexOfPitch)
            val _tmpVolume: kotlin.Int
            // toInt keeps only the low 32 bits of the stored integer. Values within Int range pass
            // through unchanged.
            _tmpVolume = statement.getLong(_columnIndexOfVolume).toInt()
            val _tmpGender: kotlin.String
            _tmpGender = statement.c1(_columnIndexOfGender)
            val _tmpGrade: kotlin.Int
            _tmpGrade = statement.getLong(_columnIndexOfGrade).toInt()
            // Arguments are positional and must match the constructor's parameter order. Many are
            // Strings, so a reorder would compile and swap values.
            _item = com.selretix.chanjing.db.pojo.comfy.AudioPojo(_tmpId,_tmpName,_tmpUrl,_tmpIsFav,_tmpCreateAt,_tmpType,_tmpLang,_tmpTtsType,_tmpSpeed,_tmpPitch,_tmpVolume,_tmpGender,_tmpGrade)
            _result.add(_item)
        }
        _result
    }
}
