/*
 * Binds the SKU ids to placeholders 1..n in order and turns each result row into a membership pojo
 * holding the SKU id and nullable flow text.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuMembershipPojo

internal fun DigitalHumanCatalogDao_Impl.membershipsBySkuIds(
    connection: SQLiteConnection,
    sql: String,
    skuIds: List<String>,
): List<PublicDigitalHumanSkuMembershipPojo> {
    val _stmt = connection.prepare(sql)
    try {
      var _argIndex = 1
      // With ids a, b, c the placeholders 1, 2, 3 get a, b, c; an empty list binds nothing.
      for (_item in skuIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _result = mutableListOf<PublicDigitalHumanSkuMembershipPojo>()
      while (_stmt.step()) {
        val _item_1: PublicDigitalHumanSkuMembershipPojo
        val _tmpSkuId: String
        // Column 0 is read without a null check, unlike column 1.
        _tmpSkuId = _stmt.getText(0)
        val _tmpFlow: String?
        if (_stmt.isNull(1)) {
          _tmpFlow = null
        } else {
          _tmpFlow = _stmt.getText(1)
        }
        _item_1 = PublicDigitalHumanSkuMembershipPojo(_tmpSkuId,_tmpFlow)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
}
