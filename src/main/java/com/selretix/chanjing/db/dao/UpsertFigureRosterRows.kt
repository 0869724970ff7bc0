/*
 * Sends a batch of figure roster update rows to the catalog DAO's upsert adapter.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo

import androidx.sqlite.SQLiteConnection

internal suspend fun upsertFigureRosterRows(
    connection: SQLiteConnection,
    dao: DigitalHumanCatalogDao_Impl,
    figures: Array<DigitalHumanFigureRosterUpdatePojo>,
) {
    // The whole array goes in one call, on the caller's connection.
    dao.upsertAdapterOfDigitalHumanFigureRosterUpdatePojo.upsert(connection, figures)
}
