package com.selretix.chanjing.db.dao

import androidx.room3.Dao
import androidx.room3.Query

@Dao
interface RoomKeyValueDao {
    /**
     * `key` is backtick-quoted because KEY is an SQLite keyword.
     */
    @Query("SELECT typeName,valueJson FROM RoomKeyValue WHERE `key` = :key")
    suspend fun getValue(key: String): Any?
}
