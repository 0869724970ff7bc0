/*
 * Updates a `publicDigitalHumanSku` row matched by skuId. It sets the same ten columns that
 * PublicDigitalHumanSkuEditorInsertAdapter inserts and adds an eleventh placeholder for the key.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuEditorUpdatePojo

public class PublicDigitalHumanSkuEditorUpdateAdapter :
    EntityDeleteOrUpdateAdapter<PublicDigitalHumanSkuEditorUpdatePojo>() {
  /**
   * Columns outside this list, such as spuId, personId, detailOrder and text, keep their stored
   * values. This update and PublicDigitalHumanSkuRosterUpdateAdapter therefore touch overlapping
   * but different sets of columns.
   */
  public override fun createQuery(): String =
      "UPDATE `publicDigitalHumanSku` SET `skuId` = ?,`name` = ?,`url` = ?,`picUrl` = ?,`webpUrl` = ?,`width` = ?,`height` = ?,`defaultAudioManId` = ?,`gender` = ?,`originPrice` = ? WHERE `skuId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanSkuEditorUpdatePojo) {
    statement.bindText(1, entity.skuId)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.url)
    statement.bindText(4, entity.picUrl)
    statement.bindText(5, entity.webpUrl)
    statement.bindLong(6, entity.width.toLong())
    statement.bindLong(7, entity.height.toLong())
    statement.bindText(8, entity.defaultAudioManId)
    statement.bindText(9, entity.gender)
    statement.bindLong(10, entity.originPrice.toLong())
    // Index 11 repeats skuId as the WHERE key, so an unknown skuId updates no row.
    statement.bindText(11, entity.skuId)
  }
}
