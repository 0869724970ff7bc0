/*
 * Room row holding flags and stored values for each user in table userState, with userId as the
 * primary key and also a unique index.
 */
package com.selretix.chanjing.db.pojo.user

import androidx.room3.ColumnInfo
import androidx.room3.Entity
import androidx.room3.Index
import androidx.room3.PrimaryKey

@Entity(
    tableName = "userState",
    indices = [
        Index("userId", unique = true),
    ],
)
/**
 * The three Boolean and two Long fields default to 0 in both Kotlin and the schema;
 * personVideoModelPrice and route default to null and have no schema default.
 */
data class UserState(
    @PrimaryKey val userId: Long?,
    @ColumnInfo(defaultValue = "0")
    val aigcAgreeDisclaimer: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    val aigcAgreeAvatarInstruction: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    val aigcAgreeAudioInstruction: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    val aigcHadShowGuide: Long = 0,
    @ColumnInfo(defaultValue = "0")
    val aigcLastShowTaskHistory: Long = 0,
    @ColumnInfo
    val personVideoModelPrice: Int? = null,
    @ColumnInfo
    val route: String? = null
) {
    companion object
}
