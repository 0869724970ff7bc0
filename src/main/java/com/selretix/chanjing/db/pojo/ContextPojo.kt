/*
 * Room entity for a single-row context table: the default id sends every default-built instance to
 * the same row.
 */
package com.selretix.chanjing.db.pojo

import androidx.room3.Entity
import androidx.room3.PrimaryKey

@Entity(tableName = "context")
data class ContextPojo(
    @PrimaryKey
    val id : String = "context",
    val userToken : String? = null,
    val idxMainPage : Int = 0,
) {
    companion object
}
