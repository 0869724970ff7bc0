/*
 * Looks up one text value for a SKU id from the first result row, returning null both when no row
 * matches and when the column is NULL.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

internal fun DigitalHumanCatalogDao_Impl.membershipFlow(connection: SQLiteConnection, sql: String, skuId: String): String? {
    val _stmt = connection.prepare(sql)
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, skuId)
      val _result: String?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getText(0)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
}
