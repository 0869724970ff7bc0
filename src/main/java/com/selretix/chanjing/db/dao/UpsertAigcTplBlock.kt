/*
 * Passes every given AigcTplModel1 to the update adapter's handleMultiple on the caller's open
 * connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcTplModel1

internal suspend fun AigcDao_Impl.upsertAigcTplBlock(connection: SQLiteConnection, vararg model: AigcTplModel1) {
    updateAdapterOfAigcTplModel1.handleMultiple(connection, model)
}
