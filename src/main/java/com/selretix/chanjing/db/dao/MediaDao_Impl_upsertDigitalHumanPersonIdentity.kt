/*
 * Upserts one person identity pojo on a connection the caller supplies.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo

internal suspend fun MediaDao_Impl.upsertDigitalHumanPersonIdentity(
    connection: SQLiteConnection,
    pojo: DigitalHumanPersonIdentityUpsertPojo,
) {
    // The connection is used as given and is not opened or closed here.
    __upsertAdapterOfDigitalHumanPersonIdentityUpsertPojo.upsert(connection, pojo)
}
