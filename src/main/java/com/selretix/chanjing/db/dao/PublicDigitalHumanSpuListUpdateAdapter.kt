/*
 * Rewrites an existing publicDigitalHumanSpu row, found by spuId, with every column of a
 * PublicDigitalHumanSpuListUpdatePojo. bind fills the twelve SET values in column order, then
 * binds spuId again at position 13 for the WHERE clause. The same spuId is both set and matched,
 * so the key stays unchanged, and an spuId with no row leaves the table as it is.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListUpdatePojo

class PublicDigitalHumanSpuListUpdateAdapter :
    EntityDeleteOrUpdateAdapter<PublicDigitalHumanSpuListUpdatePojo>() {
  /**
   * Thirteen placeholders: positions 1 to 12 are the SET values and position 13 is the WHERE
   * spuId.
   */
  override fun createQuery(): String =
      "UPDATE `publicDigitalHumanSpu` SET `spuId` = ?,`name` = ?,`url` = ?,`picUrl` = ?,`webpUrl` = ?,`width` = ?,`height` = ?,`gender` = ?,`grade` = ?,`supportMaxResolution` = ?,`defaultSkuId` = ?,`skuCount` = ? WHERE `spuId` = ?"

  override fun bind(statement: SQLiteStatement, `entity`: PublicDigitalHumanSpuListUpdatePojo) {
    val _tmpSpuId: String = entity.spuId
    statement.bindText(1, _tmpSpuId)
    val _tmpName: String = entity.name
    statement.bindText(2, _tmpName)
    val _tmpUrl: String = entity.url
    statement.bindText(3, _tmpUrl)
    val _tmpPicUrl: String = entity.picUrl
    statement.bindText(4, _tmpPicUrl)
    val _tmpWebpUrl: String = entity.webpUrl
    statement.bindText(5, _tmpWebpUrl)
    val _tmpWidth: Int = entity.width
    statement.bindLong(6, _tmpWidth.toLong())
    val _tmpHeight: Int = entity.height
    statement.bindLong(7, _tmpHeight.toLong())
    val _tmpGender: String = entity.gender
    statement.bindText(8, _tmpGender)
    val _tmpGrade: Int = entity.grade
    statement.bindLong(9, _tmpGrade.toLong())
    val _tmpSupportMaxResolution: String = entity.supportMaxResolution
    statement.bindText(10, _tmpSupportMaxResolution)
    // A null defaultSkuId binds NULL, so this update clears any stored default SKU rather than
    // keeping it.
    val _tmpDefaultSkuId: String? = entity.defaultSkuId
    if (_tmpDefaultSkuId == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpDefaultSkuId)
    }
    // A null skuCount likewise overwrites the stored count with NULL.
    val _tmpSkuCount: Int? = entity.skuCount
    if (_tmpSkuCount == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpSkuCount.toLong())
    }
    // spuId is read again for position 13. It must be the last bind to line up with the WHERE
    // placeholder.
    val _tmpSpuId_1: String = entity.spuId
    statement.bindText(13, _tmpSpuId_1)
  }
}
