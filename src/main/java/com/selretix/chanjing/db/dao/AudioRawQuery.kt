/*
 * Prepares the SQL held in a RoomRawQuery, binds its arguments, and maps each result row to an
 * AudioPojo in row order. Column indexes are looked up by name once, after binding and before the
 * first step. Each row is read into typed locals, with url allowed to be NULL and isFav converted
 * from an integer. The statement is closed by use on return or on an exception.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow

suspend fun audioRawQuery(connection: androidx.sqlite.SQLiteConnection, query: RoomRawQuery): List<com.selretix.chanjing.db.pojo.comfy.AudioPojo> {
    return connection.prepare(query.sql).use { statement ->
        query.getBindingFunction().invoke(statement)
        // Each lookup throws when the result has no column by that name, so the raw SQL must
        // select all thirteen. Their order is free.
        val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
        val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
        val _columnIndexOfUrl = getColumnIndexOrThrow(statement, "url")
        val _columnIndexOfIsFav = getColumnIndexOrThrow(statement, "isFav")
        val _columnIndexOfCreateAt = getColumnIndexOrThrow(statement, "createAt")
        val _columnIndexOfType = getColumnIndexOrThrow(statement, "type")
        val _columnIndexOfLang = getColumnIndexOrThrow(statement, "lang")
        val _columnIndexOfTtsType = getColumnIndexOrThrow(statement, "ttsType")
        val _columnIndexOfSpeed = getColumnIndexOrThrow(statement, "speed")
        val _columnIndexOfPitch = getColumnIndexOrThrow(statement, "pitch")
        val _columnIndexOfVolume = getColumnIndexOrThrow(statement, "volume")
        val _columnIndexOfGender = getColumnIndexOrThrow(statement, "gender")
        val _columnIndexOfGrade = getColumnIndexOrThrow(statement, "grade")
        val _result = mutableListOf<com.selretix.chanjing.db.pojo.comfy.AudioPojo>()
        while (statement.step()) {
            val _item: com.selretix.chanjing.db.pojo.comfy.AudioPojo
            val _tmpId: kotlin.String
            _tmpId = statement.getText(_columnIndexOfId)
            val _tmpName: kotlin.String
            _tmpName = statement.getText(_columnIndexOfName)
            // Only url is checked with isNull and may come back null. The other text and number
            // columns are read as if always present.
            val _tmpUrl: kotlin.String?
            if (statement.isNull(_columnIndexOfUrl)) {
                _tmpUrl = null
            } else {
                _tmpUrl = statement.getText(_columnIndexOfUrl)
            }
            val _tmpIsFav: kotlin.Boolean
            val _tmp: kotlin.Int
            // The stored flag is read as a number, and any nonzero value means true. For example,
            // 1 becomes true and 0 becomes false.
            _tmp = statement.getLong(_columnIndexOfIsFav).toInt()
            _tmpIsFav = _tmp != 0
            val _tmpCreateAt: kotlin.Long
            _tmpCreateAt = statement.getLong(_columnIndexOfCreateAt)
            val _tmpType: kotlin.String
            _tmpType = statement.getText(_columnIndexOfType)
            val _tmpLang: kotlin.String
            _tmpLang = statement.getText(_columnIndexOfLang)
            val _tmpTtsType: kotlin.String
            _tmpTtsType = statement.getText(_columnIndexOfTtsType)
            val _tmpSpeed: kotlin.Double
            _tmpSpeed = statement.getDouble(_columnIndexOfSpeed)
            val _tmpPitch: kotlin.Double
            _tmpPitch = statement.getDouble(_columnIndexOfPitch)
            val _tmpVolume: kotlin.Int
            // volume and grade are narrowed from Long to Int with toInt. Values beyond Int range
            // wrap, keeping only the low 32 bits.
            _tmpVolume = statement.getLong(_columnIndexOfVolume).toInt()
            val _tmpGender: kotlin.String
            _tmpGender = statement.getText(_columnIndexOfGender)
            val _tmpGrade: kotlin.Int
            _tmpGrade = statement.getLong(_columnIndexOfGrade).toInt()
            // The values are passed by position, so they must follow the order of AudioPojo's
            // constructor parameters.
            _item = com.selretix.chanjing.db.pojo.comfy.AudioPojo(_tmpId,_tmpName,_tmpUrl,_tmpIsFav,_tmpCreateAt,_tmpType,_tmpLang,_tmpTtsType,_tmpSpeed,_tmpPitch,_tmpVolume,_tmpGender,_tmpGrade)
            _result.add(_item)
        }
        // If no rows match, the result is an empty list. The list is also the value returned
        // through use.
        _result
    }
}
