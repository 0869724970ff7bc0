/*
 * Inserts one `publicDigitalHumanSkuFavorite` row for a pair of accountId and skuId, storing the
 * isFavorite flag as an integer.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuFavoritePojo

public class PublicDigitalHumanSkuFavoriteInsertAdapter :
    EntityInsertAdapter<PublicDigitalHumanSkuFavoritePojo>() {
  public override fun createQuery(): String =
      "INSERT INTO `publicDigitalHumanSkuFavorite` (`accountId`,`skuId`,`isFavorite`) VALUES (?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanSkuFavoritePojo) {
    // accountId is bound directly with bindLong, with no widening step.
    statement.bindLong(1, entity.accountId)
    statement.bindText(2, entity.skuId)
    // SQLite has no boolean type, so true binds 1 and false binds 0.
    val _tmp: Int = if (entity.isFavorite) 1 else 0
    statement.bindLong(3, _tmp.toLong())
  }
}
