/*
 * Upserts an array of runtime pojos on the caller's connection in one call.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.DigitalHumanRuntimeUpsertPojo

internal suspend fun MediaDao_Impl.upsertDigitalHumanRuntimeRows(
    connection: SQLiteConnection,
    pojos: Array<DigitalHumanRuntimeUpsertPojo>,
) {
    // There is no per-row loop or check here.
    __upsertAdapterOfDigitalHumanRuntimeUpsertPojo.upsert(connection, pojos)
}
