/*
 * Inserts a `publicDigitalHumanSku` row covering ten columns from a
 * PublicDigitalHumanSkuEditorUpdatePojo, with every field non-null. Strings bind as text, and
 * width, height and originPrice are widened from Int to Long.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuEditorUpdatePojo

public class PublicDigitalHumanSkuEditorInsertAdapter :
    EntityInsertAdapter<PublicDigitalHumanSkuEditorUpdatePojo>() {
  /**
   * Columns missing from this list, such as spuId and personId that other adapters here write, get
   * whatever the table defines for them.
   */
  public override fun createQuery(): String =
      "INSERT INTO `publicDigitalHumanSku` (`skuId`,`name`,`url`,`picUrl`,`webpUrl`,`width`,`height`,`defaultAudioManId`,`gender`,`originPrice`) VALUES (?,?,?,?,?,?,?,?,?,?)"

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
    // originPrice binds as a plain integer; for example, 1999 binds as 1999 with no scaling here.
    statement.bindLong(10, entity.originPrice.toLong())
  }
}
