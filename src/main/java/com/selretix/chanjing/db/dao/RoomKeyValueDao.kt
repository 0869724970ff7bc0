/*
 * Declares Room queries on room_kv_entity keyed by value_key: two identical lookups that return
 * null for an absent key, an upsert that inserts or overwrites, and a delete by key.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.Dao
import androidx.room3.Query
import androidx.room3.Upsert
import com.selretix.chanjing.db.pojo.RoomKeyValueEntity

@Dao
interface RoomKeyValueDao {
    /**
     * The key column is value_key because KEY is an SQLite keyword.
     */
    @Query("SELECT * FROM room_kv_entity WHERE value_key = :key")
    suspend fun getValue(key: String): RoomKeyValueEntity?

    @Query("SELECT * FROM room_kv_entity WHERE value_key = :key")
    suspend fun get(key: String): RoomKeyValueEntity?

    @Upsert
    suspend fun insert(entity: RoomKeyValueEntity)

    /**
     * An absent key deletes nothing.
     */
    @Query("DELETE FROM room_kv_entity WHERE value_key = :key")
    suspend fun delete(key: String)
}
