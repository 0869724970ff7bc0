/*
 * Upserts AigcTplModel0Detail rows through tplPageUpsertAdapter in one writable transaction; the
 * array's element type selects this upsertAigcTpl overload.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performSuspending

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0Detail

public suspend fun AigcDao_Impl.upsertAigcTpl(pojo: Array<out AigcTplModel0Detail>): Unit = performSuspending(db, false, true) { _connection ->
  tplPageUpsertAdapter.upsert(_connection, pojo)
}
