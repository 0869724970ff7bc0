/*
 * Sends a batch of person identity rows to the catalog DAO's upsert adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo

internal suspend fun upsertPersonIdentities(
    connection: SQLiteConnection,
    dao: DigitalHumanCatalogDao_Impl,
    persons: Array<DigitalHumanPersonIdentityUpsertPojo>,
) {
    // The whole array goes in one call, on the caller's connection.
    dao.upsertAdapterOfDigitalHumanPersonIdentityUpsertPojo.upsert(connection, persons)
}
