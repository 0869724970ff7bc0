/*
 * Inserts one UserState through userStateInsertAdapter on the connection the caller supplies.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.user.UserState

internal suspend fun AigcDao_Impl.insertUserState(connection: SQLiteConnection, userState: UserState) {
    userStateInsertAdapter.insert(connection, userState)
}
