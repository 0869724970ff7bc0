/*
 * Inserts a full ComfyApp row into comfyApp. It covers all fourteen columns, while the Model0 and
 * Model1 adapters write only some of them. bind fills the placeholders by position, turning a null
 * price into SQL NULL and binding the other fields directly.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.comfy.ComfyApp

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ComfyAppInsertAdapter : EntityInsertAdapter<ComfyApp>() {
  /**
   * There are fourteen columns and fourteen placeholders, and the bind indexes 1 to 14 follow this
   * exact order.
   */
  public override fun createQuery(): String =
      "INSERT INTO `comfyApp` (`id`,`appKey`,`name`,`subName`,`icon`,`cover`,`intro`,`price`,`originPrice`,`image`,`description`,`cornerImage`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ComfyApp) {
    // id is a numeric key, bound with bindLong rather than as text as in the audio tables.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.appKey)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.subName)
    statement.bindText(5, entity.icon)
    statement.bindText(6, entity.cover)
    statement.bindText(7, entity.intro)
    // price is nullable here, while originPrice is always a number. A null price is stored as
    // NULL, not as 0.0.
    val _tmpPrice: Double? = entity.price
    if (_tmpPrice == null) {
      statement.bindNull(8)
    } else {
      statement.bindDouble(8, _tmpPrice)
    }
    statement.bindDouble(9, entity.originPrice)
    statement.bindText(10, entity.image)
    statement.bindText(11, entity.description)
    statement.bindText(12, entity.cornerImage)
    // createdAt and updatedAt are stored as plain Long values, unchanged.
    statement.bindLong(13, entity.createdAt)
    statement.bindLong(14, entity.updatedAt)
  }
}
