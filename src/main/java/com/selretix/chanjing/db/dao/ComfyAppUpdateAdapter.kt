/*
 * Writes a full ComfyApp over the comfyApp row with the same id. All fourteen columns are set, and
 * a fifteenth placeholder carries the WHERE key. bind fills the SET values in column order, stores
 * a null price as NULL, and binds the id last.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.comfy.ComfyApp

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ComfyAppUpdateAdapter : EntityDeleteOrUpdateAdapter<ComfyApp>() {
  /**
   * Unlike the Model0 and Model1 updates, this one sets every column, so fields those shapes skip,
   * such as icon, are overwritten too.
   */
  public override fun createQuery(): String =
      "UPDATE `comfyApp` SET `id` = ?,`appKey` = ?,`name` = ?,`subName` = ?,`icon` = ?,`cover` = ?,`intro` = ?,`price` = ?,`originPrice` = ?,`image` = ?,`description` = ?,`cornerImage` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: ComfyApp) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.appKey)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.subName)
    statement.bindText(5, entity.icon)
    statement.bindText(6, entity.cover)
    statement.bindText(7, entity.intro)
    // A null price clears the stored price to NULL, because SET always includes this column.
    val _tmpPrice: Double? = entity.price
    if (_tmpPrice == null) {
      statement.bindNull(8)
    } else {
      statement.bindDouble(8, _tmpPrice)
    }
    // originPrice has no null branch and always binds a number.
    statement.bindDouble(9, entity.originPrice)
    statement.bindText(10, entity.image)
    statement.bindText(11, entity.description)
    statement.bindText(12, entity.cornerImage)
    statement.bindLong(13, entity.createdAt)
    statement.bindLong(14, entity.updatedAt)
    // Index 15 is the WHERE id. Because it equals the value set at index 1, the update finds the
    // row by its key and does not change that key.
    statement.bindLong(15, entity.id)
  }
}
