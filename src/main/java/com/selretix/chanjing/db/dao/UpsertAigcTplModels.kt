/*
 * Upserts AigcTplModel0 rows through tplModelUpsertAdapter in one writable transaction, as the
 * other upsertAigcTpl overload.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performSuspending

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0

public suspend fun AigcDao_Impl.upsertAigcTpl(pojo: Array<out AigcTplModel0>): Unit = performSuspending(db, false, true) { _connection ->
  tplModelUpsertAdapter.upsert(_connection, pojo)
}
