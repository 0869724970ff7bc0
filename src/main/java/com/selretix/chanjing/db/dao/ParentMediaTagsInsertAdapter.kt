/*
 * Inserts one parentMediaTag row from a ParentMediaTags entity, mapping updateTime and
 * businessType onto the update_time and business_type columns.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.common.ParentMediaTags

internal class ParentMediaTagsInsertAdapter(
) : EntityInsertAdapter<ParentMediaTags>() {
  protected override fun createQuery(): String =
      "INSERT INTO `parentMediaTag` (`id`,`name`,`update_time`,`business_type`,`weight`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ParentMediaTags) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.updateTime)
    // businessType goes straight to bindLong without conversion, so it is already a Long, unlike
    // weight, which is widened from Int.
    statement.bindLong(4, entity.businessType)
    statement.bindLong(5, entity.weight.toLong())
  }
}
