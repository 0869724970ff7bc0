/*
 * Inserts a ComfyAppModel1 into comfyApp, writing thirteen columns, which are all the ComfyApp
 * columns except icon. bind fills them by position in the listed order.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel1

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ComfyAppModel1InsertAdapter : EntityInsertAdapter<ComfyAppModel1>() {
  /**
   * icon is left out, so on insert it takes the table's own default value.
   */
  public override fun createQuery(): String =
      "INSERT INTO `comfyApp` (`id`,`appKey`,`name`,`subName`,`cover`,`intro`,`price`,`originPrice`,`image`,`description`,`cornerImage`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ComfyAppModel1) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.appKey)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.subName)
    statement.bindText(5, entity.cover)
    statement.bindText(6, entity.intro)
    // In this shape price is a non-null Double and is bound directly, with no NULL branch. In
    // ComfyAppInsertAdapter the same column can be NULL.
    statement.bindDouble(7, entity.price)
    statement.bindDouble(8, entity.originPrice)
    statement.bindText(9, entity.image)
    statement.bindText(10, entity.description)
    statement.bindText(11, entity.cornerImage)
    statement.bindLong(12, entity.createdAt)
    // updatedAt is the last of the thirteen values and must stay at index 13 to match the column
    // list.
    statement.bindLong(13, entity.updatedAt)
  }
}
