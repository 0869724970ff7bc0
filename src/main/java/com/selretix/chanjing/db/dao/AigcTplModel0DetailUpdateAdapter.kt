/*
 * Overwrites the six detail columns of the aigcTpl row whose id equals the entity's id. The type
 * column is absent from the SET list, so an update through this adapter keeps the row's stored
 * type.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0Detail

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class AigcTplModel0DetailUpdateAdapter : EntityDeleteOrUpdateAdapter<AigcTplModel0Detail>()
    {
  protected override fun createQuery(): String =
      "UPDATE `aigcTpl` SET `id` = ?,`video` = ?,`photo` = ?,`title` = ?,`creatorAvatar` = ?,`creatorName` = ? WHERE `id` = ?"

  /**
   * Placeholders 1–6 carry the new values and placeholder 7 carries the WHERE key. The id is bound
   * twice, so the lookup key and the written id are equal and the update cannot move a row to
   * another id.
   */
  protected override fun bind(statement: SQLiteStatement, entity: AigcTplModel0Detail) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.video)
    statement.bindText(3, entity.photo)
    statement.bindText(4, entity.title)
    statement.bindText(5, entity.creatorAvatar)
    statement.bindText(6, entity.creatorName)
    statement.bindText(7, entity.id)
  }
}
