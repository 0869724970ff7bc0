/*
 * Inserts one key/value pair into room_kv_entity with a plain INSERT. The entity's key maps to
 * value_key and its nullable value maps to value_str.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.RoomKeyValueEntity

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class RoomKeyValueEntityInsertAdapter : EntityInsertAdapter<RoomKeyValueEntity>() {
  protected override fun createQuery(): String =
      "INSERT INTO `room_kv_entity` (`value_key`,`value_str`) VALUES (?,?)"

  /**
   * The key at index 1 is always bound as text. A null value is stored as SQL NULL at index 2
   * instead of as text.
   */
  protected override fun bind(statement: SQLiteStatement, entity: RoomKeyValueEntity) {
    statement.bindText(1, entity.key)
    val _tmpValue: String? = entity.value
    if (_tmpValue == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpValue)
    }
  }
}
