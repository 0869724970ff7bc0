/*
 * Inserts every given Feed on the caller's connection through the DAO implementation's feed insert
 * adapter, in a single call.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.Feed

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "RemoveRedundantNullabilityCheck")
internal suspend fun insertFeed(
    connection: SQLiteConnection,
    impl: MediaDao_Impl,
    entries: Array<out Feed>,
) = impl.__insertAdapterOfFeed.insert(connection, entries)
