/*
 * Reads column 0 of the first row for one feed key as a nullable Int; no row or NULL yields null.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal fun DigitalHumanCatalogDao_Impl.nextPage(connection: SQLiteConnection, sql: String, feedKey: String): Int? {
    val _stmt = connection.prepare(sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, feedKey)
      val _result: Int?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          // toInt keeps the low 32 bits, so out-of-range values wrap.
          _tmp = _stmt.getLong(0).toInt()
        }
        _result = _tmp
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
}
