/*
 * Upserts any number of AigcApp rows in one adapter call on the given connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcApp

internal suspend fun AigcDao_Impl.upsertAigcAppBlock(connection: SQLiteConnection, vararg app: AigcApp) {
    upsertAdapterOfAigcApp.upsert(connection, app)
}
