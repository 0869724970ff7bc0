/*
 * Inserts a full `publicDigitalHumanSku` row from a PublicDigitalHumanSkuRosterUpdatePojo across
 * seventeen columns. These are the ten the editor adapters write, plus spuId, personId,
 * detailOrder, circleViewUrl, text, bgId and formatType. Every field is non-null: strings bind as
 * text, and the Int fields are widened to Long.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuRosterUpdatePojo

public class PublicDigitalHumanSkuRosterInsertAdapter :
    EntityInsertAdapter<PublicDigitalHumanSkuRosterUpdatePojo>() {
  /**
   * The placeholder order must match the bind indices below one for one. A shift of one column
   * would, for example, write webpUrl into the width column.
   */
  public override fun createQuery(): String =
      "INSERT INTO `publicDigitalHumanSku` (`skuId`,`spuId`,`personId`,`detailOrder`,`name`,`url`,`picUrl`,`webpUrl`,`width`,`height`,`defaultAudioManId`,`gender`,`circleViewUrl`,`text`,`bgId`,`originPrice`,`formatType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanSkuRosterUpdatePojo) {
    statement.bindText(1, entity.skuId)
    statement.bindText(2, entity.spuId)
    statement.bindText(3, entity.personId)
    // detailOrder binds as a plain integer; for example, 0 binds as 0.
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
    // formatType fills the last of the seventeen placeholders.
    statement.bindLong(17, entity.formatType.toLong())
  }
}
