package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Runs the query with the tag id bound first and the ids after it, and returns the first
 * column of every row.
 */
internal class UnIncludedAudioByTagLambda(
    private val sql: String,
    private val tagId: String,
    private val ids: List<String>,
) {
  suspend operator fun invoke(_connection: SQLiteConnection): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tagId)
      // The ids fill placeholders 2 through ids.size + 1. For example, three ids bind at 2, 3 and
      // 4.
      _argIndex = 2
      for (_item_1: String in ids) {
        _stmt.bindText(_argIndex, _item_1)
        _argIndex++
      }
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    } finally {
      // The finally block closes the statement even when a bind or step throws.
      _stmt.close()
    }
  }
}
