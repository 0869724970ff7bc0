/*
 * Rewrites all seventeen columns of a `publicDigitalHumanSku` row matched by skuId. Indices 1 to
 * 17 bind exactly as in PublicDigitalHumanSkuRosterInsertAdapter, and index 18 repeats skuId for
 * the WHERE clause.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuRosterUpdatePojo

public class PublicDigitalHumanSkuRosterUpdateAdapter :
    EntityDeleteOrUpdateAdapter<PublicDigitalHumanSkuRosterUpdatePojo>() {
  /**
   * This is the widest update on the table and overwrites the columns the editor and identity
   * adapters also write. Whichever of these statements runs last decides those values.
   */
  public override fun createQuery(): String =
      "UPDATE `publicDigitalHumanSku` SET `skuId` = ?,`spuId` = ?,`personId` = ?,`detailOrder` = ?,`name` = ?,`url` = ?,`picUrl` = ?,`webpUrl` = ?,`width` = ?,`height` = ?,`defaultAudioManId` = ?,`gender` = ?,`circleViewUrl` = ?,`text` = ?,`bgId` = ?,`originPrice` = ?,`formatType` = ? WHERE `skuId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanSkuRosterUpdatePojo) {
    statement.bindText(1, entity.skuId)
    statement.bindText(2, entity.spuId)
    statement.bindText(3, entity.personId)
    statement.bindLong(4, entity.detailOrder.toLong())
    statement.bindText(5, entity.name)
    statement.bindText(6, entity.url)
    statement.bindText(7, entity.picUrl)
    statement.bindText(8, entity.webpUrl)
    statement.bindLong(9, entity.width.toLong())
    statement.bindLong(10, entity.height.toLong())
    statement.bindText(11, entity.defaultAudioManId)
    statement.bindText(12, entity.gender)
    statement.bindText(13, entity.circleViewUrl)
    statement.bindText(14, entity.text)
    statement.bindText(15, entity.bgId)
    statement.bindLong(16, entity.originPrice.toLong())
    statement.bindLong(17, entity.formatType.toLong())
    // Index 18 is the WHERE key. Reusing the value from index 1 keeps skuId unchanged, and an
    // unknown skuId updates zero rows.
    statement.bindText(18, entity.skuId)
  }
}
