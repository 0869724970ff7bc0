/*
 * Sends a batch of figure detail update rows to the catalog DAO's upsert adapter.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo

import androidx.sqlite.SQLiteConnection

internal suspend fun upsertFigureDetailRows(
    connection: SQLiteConnection,
    dao: DigitalHumanCatalogDao_Impl,
    figures: Array<DigitalHumanFigureDetailUpdatePojo>,
) {
    // The whole array goes in one call, on the caller's connection.
    dao.upsertAdapterOfDigitalHumanFigureDetailUpdatePojo.upsert(connection, figures)
}
