/*
 * Reads column 0 of the first row for one SPU id as a nullable boolean, always closing the
 * statement.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal fun DigitalHumanCatalogDao_Impl.isSpuDetailComplete(connection: SQLiteConnection, sql: String, spuId: String): Boolean? {
    val _stmt = connection.prepare(sql)
    try {
      _stmt.bindText(1, spuId)
      val _result: Boolean?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0).toInt()
        }
        // Nonzero (e.g. 2) gives true, 0 gives false; NULL or no row gives null.
        _result = _tmp?.let { it != 0 }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
}
