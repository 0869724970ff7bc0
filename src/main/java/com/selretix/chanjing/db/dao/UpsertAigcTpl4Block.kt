/*
 * Passes every given AigcTplModel2 to the update adapter's handleMultiple on the caller's open
 * connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcTplModel2

internal suspend fun AigcDao_Impl.upsertAigcTpl4Block(connection: SQLiteConnection, vararg model: AigcTplModel2) {
    updateAdapterOfAigcTplModel2.handleMultiple(connection, model)
}
