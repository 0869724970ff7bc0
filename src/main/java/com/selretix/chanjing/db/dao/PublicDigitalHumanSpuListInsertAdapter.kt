/*
 * Inserts one PublicDigitalHumanSpuListUpdatePojo into the publicDigitalHumanSpu table across
 * twelve columns. createQuery fixes the column order, and bind fills positions 1 to 12 in that
 * order for each entity. The first ten properties are non-null and always bound as values, while
 * only defaultSkuId and skuCount may be NULL. There is no conflict clause, so a constraint clash
 * aborts the insert, as SQLite does by default.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListUpdatePojo

class PublicDigitalHumanSpuListInsertAdapter :
    EntityInsertAdapter<PublicDigitalHumanSpuListUpdatePojo>() {
  override fun createQuery(): String =
      "INSERT INTO `publicDigitalHumanSpu` (`spuId`,`name`,`url`,`picUrl`,`webpUrl`,`width`,`height`,`gender`,`grade`,`supportMaxResolution`,`defaultSkuId`,`skuCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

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
    // width, height and grade are non-null Ints, widened to Long for bindLong.
    val _tmpWidth: Int = entity.width
    statement.bindLong(6, _tmpWidth.toLong())
    val _tmpHeight: Int = entity.height
    statement.bindLong(7, _tmpHeight.toLong())
    val _tmpGender: String = entity.gender
    statement.bindText(8, _tmpGender)
    val _tmpGrade: Int = entity.grade
    statement.bindLong(9, _tmpGrade.toLong())
    // supportMaxResolution is bound as text, not as a number.
    val _tmpSupportMaxResolution: String = entity.supportMaxResolution
    statement.bindText(10, _tmpSupportMaxResolution)
    // defaultSkuId and skuCount are the only nullable fields. A null skuCount stores NULL, which
    // is distinct from a stored 0.
    val _tmpDefaultSkuId: String? = entity.defaultSkuId
    if (_tmpDefaultSkuId == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpDefaultSkuId)
    }
    val _tmpSkuCount: Int? = entity.skuCount
    if (_tmpSkuCount == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpSkuCount.toLong())
    }
  }
}
