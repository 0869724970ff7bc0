/*
 * Upserts an array of figure roster pojos on the caller's connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo

internal suspend fun MediaDao_Impl.upsertDigitalHumanFigureRosters(
    connection: SQLiteConnection,
    pojos: Array<DigitalHumanFigureRosterUpdatePojo>,
) {
    // The array is passed on whole, with no per-row filtering here.
    __upsertAdapterOfDigitalHumanFigureRosterUpdatePojo.upsert(connection, pojos)
}
