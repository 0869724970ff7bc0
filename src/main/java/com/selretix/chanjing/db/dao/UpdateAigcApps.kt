/*
 * Applies the adapter's statement to each tag in the array on the caller's connection; the
 * affected-row count is not returned.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.aigc.AigcAppModelFromDetailTag

internal suspend fun updateAigcApps(
    connection: SQLiteConnection,
    adapter: EntityDeleteOrUpdateAdapter<AigcAppModelFromDetailTag>,
    tags: Array<out AigcAppModelFromDetailTag>
) {
    adapter.handleMultiple(connection, tags)
}
