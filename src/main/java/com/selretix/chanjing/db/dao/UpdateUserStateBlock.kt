/*
 * Writes one UserState row through this DAO's upsert adapter on the caller's open connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.user.UserState

internal suspend fun AigcDao_Impl.updateUserStateBlock(connection: SQLiteConnection, userState: UserState) {
    upsertAdapterOfUserState.upsert(connection, userState)
}
