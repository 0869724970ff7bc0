/*
 * Updates the favorite flag on the row matched by accountId and skuId. Both key values are bound
 * twice, once in SET and once in WHERE.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuFavoritePojo

public class PublicDigitalHumanSkuFavoriteUpdateAdapter :
    EntityDeleteOrUpdateAdapter<PublicDigitalHumanSkuFavoritePojo>() {
  public override fun createQuery(): String =
      "UPDATE `publicDigitalHumanSkuFavorite` SET `accountId` = ?,`skuId` = ?,`isFavorite` = ? WHERE `accountId` = ? AND `skuId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanSkuFavoritePojo) {
    statement.bindLong(1, entity.accountId)
    statement.bindText(2, entity.skuId)
    // This is the same 1/0 encoding as PublicDigitalHumanSkuFavoriteInsertAdapter, so rows written
    // by either adapter read back alike.
    val _tmp: Int = if (entity.isFavorite) 1 else 0
    statement.bindLong(3, _tmp.toLong())
    // Indices 4 and 5 select the row, and only isFavorite changes in practice. A pair with no row
    // stays absent rather than being created.
    statement.bindLong(4, entity.accountId)
    statement.bindText(5, entity.skuId)
  }
}
