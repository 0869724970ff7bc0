/*
 * Sends a batch of feed objects to the catalog DAO's upsert adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.feed.Objects

internal suspend fun upsertObjects(
    connection: SQLiteConnection,
    dao: DigitalHumanCatalogDao_Impl,
    objects: Array<Objects>,
) {
    // Runs on the caller's connection.
    dao.upsertAdapterOfObjects.upsert(connection, objects)
}
