/*
 * Passes AigcTplModel0 entities to feedInsertAdapter, which alone decides conflict handling; the
 * unchecked cast only retypes the Array<out> parameter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0

@Suppress("UNCHECKED_CAST")
internal suspend fun AigcDao_Impl.insertAigcTplIfAbsent(
    connection: SQLiteConnection,
    pojo: Array<out AigcTplModel0>,
) {
    feedInsertAdapter.insert(connection, pojo as Array<AigcTplModel0>)
}
