/*
 * Writes InNode values through the DAO's upsert adapter, on the connection the caller supplies.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.comfy.InNode

internal suspend fun ComfyDao_Impl.upsertInNodeTransaction(connection: SQLiteConnection, node: Array<out InNode>) {
    __upsertAdapterOfInNode.upsert(connection, node)
}
