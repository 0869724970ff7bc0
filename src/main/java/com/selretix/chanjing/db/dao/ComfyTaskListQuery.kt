/*
 * Runs a raw ComfyTask list query on a read-only connection outside a transaction and leaves row
 * mapping to taskListStatement.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.performSuspending
import com.selretix.chanjing.db.pojo.comfy.ComfyTask

public suspend fun taskListQuery(impl: ComfyDao_Impl, query: RoomRawQuery): List<ComfyTask> =
    performSuspending(impl.__db, true, false) { _connection ->
        taskListStatement(_connection, query,impl)
    }
