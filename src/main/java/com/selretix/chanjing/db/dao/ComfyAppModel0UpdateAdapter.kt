/*
 * Updates the comfyApp row that matches a ComfyAppModel0's id. It sets only the nine columns this
 * shape holds, plus a tenth placeholder for the WHERE key.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel0

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ComfyAppModel0UpdateAdapter : EntityDeleteOrUpdateAdapter<ComfyAppModel0>() {
  /**
   * Columns missing from SET, such as subName, price and image, keep their stored values, so this
   * update never clears them.
   */
  public override fun createQuery(): String =
      "UPDATE `comfyApp` SET `id` = ?,`appKey` = ?,`name` = ?,`icon` = ?,`cover` = ?,`intro` = ?,`originPrice` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: ComfyAppModel0) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.appKey)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.icon)
    statement.bindText(5, entity.cover)
    statement.bindText(6, entity.intro)
    statement.bindDouble(7, entity.originPrice)
    statement.bindLong(8, entity.createdAt)
    statement.bindLong(9, entity.updatedAt)
    // Placeholder 10 is the WHERE id. It equals the SET id, so a row is only matched and never
    // given a new key.
    statement.bindLong(10, entity.id)
  }
}
