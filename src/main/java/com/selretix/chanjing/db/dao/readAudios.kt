/*
 * Turns the rows of a raw Room query into AudioPojo objects. It prepares the query's SQL on the
 * caller's connection and binds the arguments. It then finds all thirteen column indexes by name
 * once and builds one AudioPojo per row, in row order. The caller owns the connection; this
 * function owns only the statement.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.comfy.AudioPojo

internal suspend fun MediaDao_Impl.readAudios(
    _connection: SQLiteConnection,
    func: RoomRawQuery
): List<AudioPojo> {
    val _sql: String = func.sql
    val _stmt = _connection.prepare(_sql)
    try {
        // Arguments are bound after prepare and before the first step, because step runs the query
        // with whatever is bound at that moment.
        func.getBindingFunction().invoke(_stmt)
        // Each lookup throws if the result has no column with this name, so the SQL must select
        // all thirteen names; their order in the SELECT does not matter.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "createAt")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLang: Int = getColumnIndexOrThrow(_stmt, "lang")
        val _columnIndexOfTtsType: Int = getColumnIndexOrThrow(_stmt, "ttsType")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
        val _columnIndexOfPitch: Int = getColumnIndexOrThrow(_stmt, "pitch")
        val _columnIndexOfVolume: Int = getColumnIndexOrThrow(_stmt, "volume")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_stmt, "grade")
        val _result: MutableList<AudioPojo> = mutableListOf()
        // If the query returns no rows, the loop body never runs and an empty list is returned.
        while (_stmt.step()) {
            val _item: AudioPojo
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpUrl: String?
            if (_stmt.isNull(_columnIndexOfUrl)) {
                _tmpUrl = null
            } else {
                _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            }
            val _tmpIsFav: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsFav).toInt()
            // Any nonzero stored value counts as true, so 1 and 2 both give true and only 0 gives
            // false.
            _tmpIsFav = _tmp != 0
            val _tmpCreateAt: Long
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
            val _tmpType: String
            _tmpType = _stmt.getText(_columnIndexOfType)
            val _tmpLang: String
            _tmpLang = _stmt.getText(_columnIndexOfLang)
            val _tmpTtsType: String
            _tmpTtsType = _stmt.getText(_columnIndexOfTtsType)
            val _tmpSpeed: Double
            _tmpSpeed = _stmt.getDouble(_columnIndexOfSpeed)
            val _tmpPitch: Double
            _tmpPitch = _stmt.getDouble(_columnIndexOfPitch)
            val _tmpVolume: Int
            _tmpVolume = _stmt.getLong(_columnIndexOfVolume).toInt()
            val _tmpGender: String
            _tmpGender = _stmt.getText(_columnIndexOfGender)
            val _tmpGrade: Int
            _tmpGrade = _stmt.getLong(_columnIndexOfGrade).toInt()
            _item = AudioPojo(_tmpId,_tmpName,_tmpUrl,_tmpIsFav,_tmpCreateAt,_tmpType,_tmpLang,_tmpTtsType,_tmpSpeed,_tmpPitch,_tmpVolume,_tmpGender,_tmpGrade)
            _result.add(_item)
        }
        return _result
    } finally {
        // Runs both on return and when binding, an index lookup or a row read throws, so the
        // statement is closed either way.
        _stmt.close()
    }
}
