/*
 * Room DAO that exposes the single context row as a Flow, emitting null while the table is empty.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.Dao
import androidx.room3.Query

import com.selretix.chanjing.db.pojo.ContextPojo

import kotlinx.coroutines.flow.Flow

@Dao
interface ContextDao {

    @Query("SELECT * FROM context LIMIT 1")
    fun contextConfig(): Flow<ContextPojo?>
}
