/*
 * Runs a raw audio query read-only and outside a transaction, mapping the rows through readAudios.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.performSuspending
import com.selretix.chanjing.db.pojo.comfy.AudioPojo

suspend fun MediaDao_Impl.audioQuery(func: RoomRawQuery): List<AudioPojo> = performSuspending(
    __db,
    true,
    false
) { _connection ->
    readAudios(
        _connection,
        func
    )
}
