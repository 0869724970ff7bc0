/*
 * Runs a RoomRawQuery on a read-only connection, outside a transaction, and returns the AudioPojo
 * rows that audioRawQuery maps from it.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.performSuspending

suspend fun audioQuery(__db: androidx.room3.RoomDatabase, query: RoomRawQuery): List<com.selretix.chanjing.db.pojo.comfy.AudioPojo> {
    return performSuspending(__db, true, false)
            { connection ->
        audioRawQuery(connection,query)
    }
}
