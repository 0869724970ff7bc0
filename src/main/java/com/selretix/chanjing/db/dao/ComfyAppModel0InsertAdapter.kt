/*
 * Inserts a ComfyAppModel0 into the same comfyApp table, but writes only nine of its columns. bind
 * fills them in the same order as the column list.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel0

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ComfyAppModel0InsertAdapter : EntityInsertAdapter<ComfyAppModel0>() {
  /**
   * subName, price, image, description and cornerImage are not listed here, so on insert SQL gives
   * them the table's own default values.
   */
  public override fun createQuery(): String =
      "INSERT INTO `comfyApp` (`id`,`appKey`,`name`,`icon`,`cover`,`intro`,`originPrice`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ComfyAppModel0) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.appKey)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.icon)
    statement.bindText(5, entity.cover)
    statement.bindText(6, entity.intro)
    // originPrice is bound as a non-null Double. This shape has no price field at all.
    statement.bindDouble(7, entity.originPrice)
    statement.bindLong(8, entity.createdAt)
    statement.bindLong(9, entity.updatedAt)
  }
}
