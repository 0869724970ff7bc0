/*
 * Updates the comfyApp row that matches a ComfyAppModel1's id. It sets every column except icon
 * and binds the id again as the fourteenth placeholder for the WHERE clause.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel1

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ComfyAppModel1UpdateAdapter : EntityDeleteOrUpdateAdapter<ComfyAppModel1>() {
  /**
   * icon is not in SET, so an update through this shape keeps whatever icon the row already has.
   */
  public override fun createQuery(): String =
      "UPDATE `comfyApp` SET `id` = ?,`appKey` = ?,`name` = ?,`subName` = ?,`cover` = ?,`intro` = ?,`price` = ?,`originPrice` = ?,`image` = ?,`description` = ?,`cornerImage` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: ComfyAppModel1) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.appKey)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.subName)
    statement.bindText(5, entity.cover)
    statement.bindText(6, entity.intro)
    // price is always written as a number here, so this path can replace a NULL price but can
    // never set one.
    statement.bindDouble(7, entity.price)
    statement.bindDouble(8, entity.originPrice)
    statement.bindText(9, entity.image)
    statement.bindText(10, entity.description)
    statement.bindText(11, entity.cornerImage)
    statement.bindLong(12, entity.createdAt)
    statement.bindLong(13, entity.updatedAt)
    // The WHERE id repeats the SET id, so the row is matched by its current key and the key does
    // not change.
    statement.bindLong(14, entity.id)
  }
}
