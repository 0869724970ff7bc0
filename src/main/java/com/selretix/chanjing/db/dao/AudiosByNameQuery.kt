/*
 * Runs a caller-built raw query and maps every returned row to an AudioPojo, in the order the
 * statement yields them. The query's SQL is prepared on a connection from performSuspending, and
 * the query's own binding function fills the arguments. Columns are then found by name, so the
 * SELECT may list them in any order as long as all thirteen are present.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.comfy.AudioPojo

internal suspend fun RoomDatabase.audiosByName(query: RoomRawQuery): List<AudioPojo> =
    performSuspending(this, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(query.sql)
      try {
        // Arguments must be bound before the first step, because stepping runs the statement with
        // whatever is bound at that moment.
        query.getBindingFunction().invoke(_stmt)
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
        while (_stmt.step()) {
          // Only url is checked for NULL; every other column is read as a non-null value.
          val _tmpUrl: String? =
              if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl)
          // isFav is stored as an integer, so 0 becomes false and any other value, such as 1 or 2,
          // becomes true.
          _result.add(
              AudioPojo(
                  _stmt.getText(_columnIndexOfId),
                  _stmt.getText(_columnIndexOfName),
                  _tmpUrl,
                  _stmt.getLong(_columnIndexOfIsFav).toInt() != 0,
                  _stmt.getLong(_columnIndexOfCreateAt),
                  _stmt.getText(_columnIndexOfType),
                  _stmt.getText(_columnIndexOfLang),
                  _stmt.getText(_columnIndexOfTtsType),
                  _stmt.getDouble(_columnIndexOfSpeed),
                  _stmt.getDouble(_columnIndexOfPitch),
                  _stmt.getLong(_columnIndexOfVolume).toInt(),
                  _stmt.getText(_columnIndexOfGender),
                  _stmt.getLong(_columnIndexOfGrade).toInt()))
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or a column lookup throws.
        _stmt.close()
      }
    }
