package com.selretix.chanjing.db.pojo

import androidx.room3.ColumnInfo
import androidx.room3.Entity
import androidx.room3.PrimaryKey
import com.squareup.moshi.JsonClass

// Room Entity：通用 KV
@Entity(tableName = "room_kv_entity")
@JsonClass(generateAdapter = true)
data class RoomKeyValueEntity(
  @PrimaryKey
  @ColumnInfo(name = "value_key")
  val key: String,
  @ColumnInfo(name = "value_str")
  val value: String? = null // 可空
)
