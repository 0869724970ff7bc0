/*
 * Upserts an array of figure detail pojos on the caller's connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo

internal suspend fun MediaDao_Impl.upsertDigitalHumanFigureDetails(
    connection: SQLiteConnection,
    pojos: Array<DigitalHumanFigureDetailUpdatePojo>,
) {
    // The array is passed on whole, with no loop here.
    __upsertAdapterOfDigitalHumanFigureDetailUpdatePojo.upsert(connection, pojos)
}
