/*
 * Upserts one editor runtime pojo on a connection the caller supplies.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeUpdatePojo

internal suspend fun MediaDao_Impl.upsertDigitalHumanEditorRuntime(
    connection: SQLiteConnection,
    pojo: DigitalHumanEditorRuntimeUpdatePojo,
) {
    // Nothing here opens, closes or commits the connection.
    __upsertAdapterOfDigitalHumanEditorRuntimeUpdatePojo.upsert(connection, pojo)
}
