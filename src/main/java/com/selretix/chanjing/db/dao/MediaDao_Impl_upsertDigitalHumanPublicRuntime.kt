/*
 * Upserts one public person runtime update pojo on the caller's connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanPersonRuntimeUpdatePojo

internal suspend fun MediaDao_Impl.upsertDigitalHumanPublicRuntime(
    connection: SQLiteConnection,
    pojo: PublicDigitalHumanPersonRuntimeUpdatePojo,
) {
    // This handles a single row and returns no result to the caller.
    __upsertAdapterOfPublicDigitalHumanPersonRuntimeUpdatePojo.upsert(connection, pojo)
}
