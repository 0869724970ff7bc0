/*
 * Replaces the value_str of the room_kv_entity row whose value_key equals the entity's key. A null
 * value writes SQL NULL, and a key with no matching row changes nothing.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.RoomKeyValueEntity

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class RoomKeyValueEntityUpdateAdapter : EntityDeleteOrUpdateAdapter<RoomKeyValueEntity>()
    {
  protected override fun createQuery(): String =
      "UPDATE `room_kv_entity` SET `value_key` = ?,`value_str` = ? WHERE `value_key` = ?"

  /**
   * The key is bound at index 1 as the new value_key and again at index 3 as the WHERE key, so the
   * lookup and the written key always match.
   */
  protected override fun bind(statement: SQLiteStatement, entity: RoomKeyValueEntity) {
    statement.bindText(1, entity.key)
    val _tmpValue: String? = entity.value
    if (_tmpValue == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpValue)
    }
    statement.bindText(3, entity.key)
  }
}
