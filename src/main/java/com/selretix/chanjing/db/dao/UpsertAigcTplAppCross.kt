/*
 * Upserts AigcTplAppCross rows as one database write.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performSuspending

import com.selretix.chanjing.db.pojo.aigc.cross.AigcTplAppCross

/**
 * The flags false, true mean writable and transactional, so the whole array commits as one unit.
 */
public suspend fun AigcDao_Impl.upsertAigcTplAppCross(pojo: Array<out AigcTplAppCross>): Unit = performSuspending(db, false, true) { _connection ->
  tplAppCrossUpsertAdapter.upsert(_connection, pojo)
}
