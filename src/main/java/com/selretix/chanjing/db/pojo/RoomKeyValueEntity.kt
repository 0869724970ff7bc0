package com.selretix.chanjing.db.pojo

import androidx.room3.Entity
import androidx.room3.PrimaryKey
import com.squareup.moshi.JsonClass

// Room Entity：通用 KV
@Entity(tableName = "kv_pairs")
@JsonClass(generateAdapter = true)
data class RoomKeyValueEntity(
  @PrimaryKey
  val key: String,
  val value: String? = null // 可空
)
