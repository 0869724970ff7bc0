/*
 * Inserts an AigcTplModel0Detail into the aigcTpl table with a plain INSERT over six text columns.
 * The type column is not in the column list, so the stored row gets whatever the table schema
 * gives that column.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0Detail

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class AigcTplModel0DetailInsertAdapter : EntityInsertAdapter<AigcTplModel0Detail>() {
  protected override fun createQuery(): String =
      "INSERT INTO `aigcTpl` (`id`,`video`,`photo`,`title`,`creatorAvatar`,`creatorName`) VALUES (?,?,?,?,?,?)"

  /**
   * Binds id, video, photo, title, creatorAvatar and creatorName to placeholders 1–6 in the order
   * of the column list. Every value goes through bindText.
   */
  protected override fun bind(statement: SQLiteStatement, entity: AigcTplModel0Detail) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.video)
    statement.bindText(3, entity.photo)
    statement.bindText(4, entity.title)
    statement.bindText(5, entity.creatorAvatar)
    statement.bindText(6, entity.creatorName)
  }
}
