/*
 * Upserts the passed AigcModel rows on the supplied connection through this DAO's model upsert
 * adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcModel

internal suspend fun AigcDao_Impl.upsertAigcModelBlock(connection: SQLiteConnection, vararg model: AigcModel) {
    upsertAdapterOfAigcModel.upsert(connection, model)
}
